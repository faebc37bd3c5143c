/*
 * Returns the WalletViewModel key string after Dagger's check for provided values, which throws a
 * NullPointerException on null.
 */
package io.amuse.android.presentation.screens.wallet;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class WalletViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WalletViewModel_HiltModules$KeyModule.provide());
  }
}
