/*
 * Static helpers that each write one dependency directly into a field of an existing
 * NavigationActivity, covering six services from the redux store to the analytics repository. The
 * helpers share no state and need no call order. Each assignment stands alone, a repeat call
 * overwrites the field, and no argument is null-checked, so a null is stored as given.
 */
package io.amuse.android.presentation.screens.navigation;

import io.amuse.android.core.data.repository.AnalyticsRepository;
import io.amuse.android.domain.redux.base.DispatchWrapper;
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware;
import io.amuse.android.firebase.FirebaseVariables;
import io.customer.sdk.CustomerIO;

import org.reduxkotlin.TypedStore;

public abstract class NavigationActivity_MembersInjector {
  /**
   * The instance must already exist, so none of these fields is set while NavigationActivity's
   * constructor runs.
   */
  public static void injectStore(NavigationActivity instance, TypedStore store) {
    instance.store = store;
  }

  public static void injectActionBus(NavigationActivity instance, ActionBusMiddleware actionBus) {
    instance.actionBus = actionBus;
  }

  public static void injectCustomerIO(NavigationActivity instance, CustomerIO customerIO) {
    instance.customerIO = customerIO;
  }

  public static void injectFirebaseVariables(NavigationActivity instance,
      FirebaseVariables firebaseVariables) {
    instance.firebaseVariables = firebaseVariables;
  }

  public static void injectDispatchWrapper(NavigationActivity instance,
      DispatchWrapper dispatchWrapper) {
    instance.dispatchWrapper = dispatchWrapper;
  }

  public static void injectAnalyticsRepository(NavigationActivity instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }
}
