/*
 * Assigns the given DispatchWrapper directly to the fragment's dispatchWrapper field, which must
 * be visible within this package.
 */
package io.amuse.android.presentation.screens.wallet.offer.reminders;

import io.amuse.android.domain.redux.base.DispatchWrapper;

public abstract class OfferRemindersFragment_MembersInjector {
  public static void injectDispatchWrapper(OfferRemindersFragment instance,
      DispatchWrapper dispatchWrapper) {
    instance.dispatchWrapper = dispatchWrapper;
  }
}
