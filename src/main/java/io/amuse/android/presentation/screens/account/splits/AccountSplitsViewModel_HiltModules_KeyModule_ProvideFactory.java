/*
 * Exposes the AccountSplitsViewModel key string through a static provide call, passing it through
 * Dagger's not-null check first.
 */
package io.amuse.android.presentation.screens.account.splits;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class AccountSplitsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    // The key is a string literal, so the not-null check always passes here.
    return Preconditions.checkNotNullFromProvides(AccountSplitsViewModel_HiltModules$KeyModule.provide());
  }
}
