/*
 * Fills the preferenceHelper field of an existing DeepLinkingActivity rather than constructing
 * one: injectMembers pulls a PreferenceHelper from the stored provider and hands it to the static
 * injectPreferenceHelper, which writes the field directly.
 */
package io.amuse.android.ui.screens.deeplinking;

import dagger.MembersInjector;

import io.amuse.android.core.repository.preferences.PreferenceHelper;
import javax.inject.Provider;

public final class DeepLinkingActivity_MembersInjector implements MembersInjector<DeepLinkingActivity> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public DeepLinkingActivity_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<DeepLinkingActivity> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new DeepLinkingActivity_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(DeepLinkingActivity instance) {
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  /**
   * Static, so a caller already holding a PreferenceHelper can set the field without a provider;
   * it overwrites any value already there.
   */
  public static void injectPreferenceHelper(DeepLinkingActivity instance,
      PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
