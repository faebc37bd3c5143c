/*
 * Returns the OfferViewModel key string after Dagger's null check for provided values, which
 * throws a NullPointerException on null.
 */
package io.amuse.android.presentation.screens.wallet.offer;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class OfferViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OfferViewModel_HiltModules$KeyModule.provide());
  }
}
