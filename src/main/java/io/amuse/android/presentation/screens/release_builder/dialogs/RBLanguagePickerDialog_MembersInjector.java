/*
 * Dagger members injector that writes the given LanguageRepository straight into an
 * RBLanguagePickerDialog's non-private languageRepository field.
 */
package io.amuse.android.presentation.screens.release_builder.dialogs;

import io.amuse.android.core.data.repository.LanguageRepository;

public final class RBLanguagePickerDialog_MembersInjector {
  public static void injectLanguageRepository(RBLanguagePickerDialog instance,
      LanguageRepository languageRepository) {
    instance.languageRepository = languageRepository;
  }
}
