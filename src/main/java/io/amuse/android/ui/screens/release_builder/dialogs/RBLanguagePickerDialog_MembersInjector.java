/*
 * Fills the languageRepository field of an RBLanguagePickerDialog: injectMembers takes one
 * repository from the provider per call and hands it to the static injectLanguageRepository, which
 * can also be called directly with any repository.
 */
package io.amuse.android.ui.screens.release_builder.dialogs;

import dagger.MembersInjector;

import io.amuse.android.core.repository.LanguageRepository;

import javax.inject.Provider;

public final class RBLanguagePickerDialog_MembersInjector implements MembersInjector<RBLanguagePickerDialog> {
  private final Provider<LanguageRepository> languageRepositoryProvider;

  public RBLanguagePickerDialog_MembersInjector(
      Provider<LanguageRepository> languageRepositoryProvider) {
    this.languageRepositoryProvider = languageRepositoryProvider;
  }

  @Override
  public void injectMembers(RBLanguagePickerDialog instance) {
    injectLanguageRepository(instance, languageRepositoryProvider.get());
  }

  public static void injectLanguageRepository(RBLanguagePickerDialog instance,
      LanguageRepository languageRepository) {
    // Writes the field directly, so the field must stay visible to this package.
    instance.languageRepository = languageRepository;
  }
}
