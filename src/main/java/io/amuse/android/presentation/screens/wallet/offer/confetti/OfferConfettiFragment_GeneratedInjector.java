/*
 * Declares the single hook that injects fields into an OfferConfettiFragment.
 */
package io.amuse.android.presentation.screens.wallet.offer.confetti;

public interface OfferConfettiFragment_GeneratedInjector {
  void injectOfferConfettiFragment(OfferConfettiFragment offerConfettiFragment);
}
