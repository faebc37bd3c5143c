/*
 * Assigns the app store, the action bus middleware (kept in actionHooks) and the Google Play
 * billing helper directly to an existing UpgradeFragment's fields. The calls share no state and
 * may run in any order. A repeat call overwrites the field, and null is stored without a check.
 */
package io.amuse.android.presentation.screens.navigation.tabs.upgrade;

import io.amuse.android.core.data.repository.googleplaybilling.GooglePlayBillingHelper;
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware;

import org.reduxkotlin.TypedStore;

public abstract class UpgradeFragment_MembersInjector {
  public static void injectAppStore(UpgradeFragment instance, TypedStore appStore) {
    instance.appStore = appStore;
  }

  public static void injectActionHooks(UpgradeFragment instance, ActionBusMiddleware actionHooks) {
    instance.actionHooks = actionHooks;
  }

  public static void injectGooglePlayBillingHelper(UpgradeFragment instance,
      GooglePlayBillingHelper googlePlayBillingHelper) {
    instance.googlePlayBillingHelper = googlePlayBillingHelper;
  }
}
