/*
 * Returns the HyperwalletCreateUserViewModel key string after Dagger's null check for provided
 * values, which throws a NullPointerException if the value is null.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.createUser;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class HyperwalletCreateUserViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HyperwalletCreateUserViewModel_HiltModules$KeyModule.provide());
  }
}
