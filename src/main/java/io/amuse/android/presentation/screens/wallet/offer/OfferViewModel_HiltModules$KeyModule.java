/*
 * Returns the fully qualified OfferViewModel class name as a constant string key.
 */
package io.amuse.android.presentation.screens.wallet.offer;

public abstract class OfferViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.wallet.offer.OfferViewModel";
  }
}
