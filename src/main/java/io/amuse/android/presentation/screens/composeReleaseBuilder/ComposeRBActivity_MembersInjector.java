/*
 * Holds four static setters that write dependencies straight into ComposeRBActivity fields: the
 * redux TypedStore, the DispatchWrapper, the NavHostControllerWrapper and the StoresRepository.
 * Each one is a plain assignment with no null check, so whatever is passed is stored as is, and
 * the target fields must stay visible to this package.
 */
package io.amuse.android.presentation.screens.composeReleaseBuilder;

import io.amuse.android.core.data.repository.StoresRepository;
import io.amuse.android.di.NavHostControllerWrapper;
import io.amuse.android.domain.redux.base.DispatchWrapper;

import org.reduxkotlin.TypedStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ComposeRBActivity_MembersInjector {
  public static void injectAppStore(ComposeRBActivity instance,
      TypedStore appStore) {
    instance.appStore = appStore;
  }

  public static void injectDispatchWrapper(ComposeRBActivity instance,
      DispatchWrapper dispatchWrapper) {
    instance.dispatchWrapper = dispatchWrapper;
  }

  public static void injectNavControllerWrapper(ComposeRBActivity instance,
      NavHostControllerWrapper navControllerWrapper) {
    instance.navControllerWrapper = navControllerWrapper;
  }

  public static void injectStoreRepository(ComposeRBActivity instance,
      StoresRepository storeRepository) {
    instance.storeRepository = storeRepository;
  }
}
