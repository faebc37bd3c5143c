/*
 * Wraps the Hyperwallet create-user view-model key in Dagger's Factory interface. get() delegates
 * to the static provide(), which null-checks the KeyModule string before returning it.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.create_user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HyperwalletCreateUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HyperwalletCreateUserViewModel_HiltModules$KeyModule.provide());
  }
}
