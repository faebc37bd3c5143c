/*
 * Assigns the app store, the action bus middleware (kept in actionHooks) and the dispatch wrapper
 * directly to an existing ArtistFragment's fields. Each call is independent and needs no order. A
 * repeat call overwrites the earlier value, and null is stored without a check.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist;

import io.amuse.android.domain.redux.base.DispatchWrapper;
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware;

import org.reduxkotlin.TypedStore;

public abstract class ArtistFragment_MembersInjector {
  public static void injectAppStore(ArtistFragment instance, TypedStore appStore) {
    instance.appStore = appStore;
  }

  public static void injectActionHooks(ArtistFragment instance, ActionBusMiddleware actionHooks) {
    instance.actionHooks = actionHooks;
  }

  public static void injectDispatchWrapper(ArtistFragment instance,
      DispatchWrapper dispatchWrapper) {
    instance.dispatchWrapper = dispatchWrapper;
  }
}
