/*
 * Passes the key module's class-name string through Dagger's non-null check; the value is a
 * constant literal, so the check always passes.
 */
package io.amuse.android.presentation.screens.wallet.transactions;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class TransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TransactionHistoryViewModel_HiltModules$KeyModule.provide());
  }
}
