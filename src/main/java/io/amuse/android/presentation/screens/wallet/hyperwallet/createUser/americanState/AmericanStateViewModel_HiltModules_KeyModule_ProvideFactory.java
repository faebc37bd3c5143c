/*
 * Returns the AmericanStateViewModel key string after Dagger's null check for provided values,
 * which throws a NullPointerException if the value is null.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.americanState;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class AmericanStateViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AmericanStateViewModel_HiltModules$KeyModule.provide());
  }
}
