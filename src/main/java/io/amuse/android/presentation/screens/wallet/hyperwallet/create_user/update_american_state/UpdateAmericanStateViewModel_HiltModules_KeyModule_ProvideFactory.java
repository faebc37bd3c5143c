/*
 * Hands out the fully qualified UpdateAmericanStateViewModel name as a key string, from both get()
 * and a static call, with a check that throws on null.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.create_user.update_american_state;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateAmericanStateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UpdateAmericanStateViewModel_HiltModules$KeyModule.provide());
  }
}
