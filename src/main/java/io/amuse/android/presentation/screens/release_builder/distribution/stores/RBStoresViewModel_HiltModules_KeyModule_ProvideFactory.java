/*
 * Wraps the stores view-model key in Dagger's Factory interface. get() delegates to the static
 * provide(), which null-checks the KeyModule string before returning it.
 */
package io.amuse.android.presentation.screens.release_builder.distribution.stores;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RBStoresViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RBStoresViewModel_HiltModules$KeyModule.provide());
  }
}
