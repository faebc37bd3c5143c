/*
 * Declares the single hook that injects fields into an OfferRemindersFragment.
 */
package io.amuse.android.presentation.screens.wallet.offer.reminders;

public interface OfferRemindersFragment_GeneratedInjector {
  void injectOfferRemindersFragment(OfferRemindersFragment offerRemindersFragment);
}
