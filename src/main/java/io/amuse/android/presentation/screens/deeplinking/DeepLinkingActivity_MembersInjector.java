/*
 * Static setters that put a dispatch wrapper and a typed Redux store into the deep-linking
 * activity's fields. Each one assigns a single field directly and does no checks.
 */
package io.amuse.android.presentation.screens.deeplinking;

import io.amuse.android.domain.redux.base.DispatchWrapper;

import org.reduxkotlin.TypedStore;

public abstract class DeepLinkingActivity_MembersInjector {
  public static void injectDispatchWrapper(DeepLinkingActivity instance,
      DispatchWrapper dispatchWrapper) {
    instance.dispatchWrapper = dispatchWrapper;
  }

  public static void injectStore(DeepLinkingActivity instance, TypedStore store) {
    instance.store = store;
  }
}
