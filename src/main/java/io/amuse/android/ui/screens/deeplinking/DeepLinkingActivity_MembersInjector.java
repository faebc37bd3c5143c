package io.amuse.android.ui.screens.deeplinking;

import dagger.MembersInjector;

import io.amuse.android.core.repository.preferences.PreferenceHelper;

public final class DeepLinkingActivity_MembersInjector implements MembersInjector<DeepLinkingActivity> {
  public static void injectPreferenceHelper(DeepLinkingActivity instance,
      PreferenceHelper preferenceHelper) {
    // Writes the field directly, so it must be non-private and is set only after the activity
    // instance exists.
    instance.preferenceHelper = preferenceHelper;
  }
}
