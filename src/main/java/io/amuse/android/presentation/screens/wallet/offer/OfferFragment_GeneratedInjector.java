/*
 * Declares the single hook that injects fields into an OfferFragment.
 */
package io.amuse.android.presentation.screens.wallet.offer;

public interface OfferFragment_GeneratedInjector {
  void injectOfferFragment(OfferFragment offerFragment);
}
