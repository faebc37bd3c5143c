/*
 * Writes the app store directly into an existing InsightsFragment's field, overwriting any earlier
 * value without a null check.
 */
package io.amuse.android.presentation.screens.navigation.tabs.insight;

import org.reduxkotlin.TypedStore;

public abstract class InsightsFragment_MembersInjector {
  public static void injectAppStore(InsightsFragment instance, TypedStore appStore) {
    instance.appStore = appStore;
  }
}
