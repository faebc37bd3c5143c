/*
 * Dagger factory that supplies RBActivityViewModel's string key; get delegates to the static
 * provide, which throws if the key module returns null.
 */
package io.amuse.android.presentation.screens.release_builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RBActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RBActivityViewModel_HiltModules$KeyModule.provide());
  }
}
