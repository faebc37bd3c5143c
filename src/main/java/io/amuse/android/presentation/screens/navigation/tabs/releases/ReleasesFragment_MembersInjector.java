/*
 * Assigns the app store and the dispatch wrapper directly to fields of an existing
 * ReleasesFragment. The two calls are independent and need no order, and a null argument is stored
 * unchecked.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases;

import io.amuse.android.domain.redux.base.DispatchWrapper;

import org.reduxkotlin.TypedStore;

public abstract class ReleasesFragment_MembersInjector {
  public static void injectAppStore(ReleasesFragment instance, TypedStore appStore) {
    instance.appStore = appStore;
  }

  public static void injectDispatchWrapper(ReleasesFragment instance,
      DispatchWrapper dispatchWrapper) {
    instance.dispatchWrapper = dispatchWrapper;
  }
}
