/*
 * Exposes the AccountTierViewModel key string as a Factory. Preconditions.checkNotNullFromProvides
 * rejects a null from the key module.
 */
package io.amuse.android.presentation.screens.account.tier.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountTierViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Delegates to the static provide, so the instance and static paths return the same key.
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AccountTierViewModel_HiltModules$KeyModule.provide());
  }
}
