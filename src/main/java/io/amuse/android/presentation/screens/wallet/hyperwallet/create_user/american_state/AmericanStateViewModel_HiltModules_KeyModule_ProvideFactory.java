/*
 * Supplies the fully qualified AmericanStateViewModel name as a key string, from both get() and a
 * static call, throwing if it is null.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.create_user.american_state;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmericanStateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AmericanStateViewModel_HiltModules$KeyModule.provide());
  }
}
