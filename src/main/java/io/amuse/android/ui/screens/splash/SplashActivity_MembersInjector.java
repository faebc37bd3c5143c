/*
 * injectMembers does nothing; injectPreferenceHelper writes the given PreferenceHelper straight
 * into the activity's preferenceHelper field, overwriting any earlier value.
 */
package io.amuse.android.ui.screens.splash;

import dagger.MembersInjector;

import io.amuse.android.core.repository.preferences.PreferenceHelper;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  @Override
  public void injectMembers(SplashActivity instance) {
  }

  public static void injectPreferenceHelper(SplashActivity instance,
      PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
