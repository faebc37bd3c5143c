/*
 * Supplies InvitesDeeplinkViewModel instances to Dagger from a single PreferenceHelper provider,
 * which create or the constructor stores and get resolves on every call.
 */
package io.amuse.android.ui.screens.invites_deeplink;

import dagger.internal.Factory;

import io.amuse.android.core.repository.preferences.PreferenceHelper;

import javax.inject.Provider;

public final class InvitesDeeplinkViewModel_Factory implements Factory<InvitesDeeplinkViewModel> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public InvitesDeeplinkViewModel_Factory(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public InvitesDeeplinkViewModel get() {
    // A new view model is built on each call; whether the preference helper is shared depends on
    // its provider.
    return new InvitesDeeplinkViewModel(preferenceHelperProvider.get());
  }

  public static InvitesDeeplinkViewModel_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new InvitesDeeplinkViewModel_Factory(preferenceHelperProvider);
  }
}
