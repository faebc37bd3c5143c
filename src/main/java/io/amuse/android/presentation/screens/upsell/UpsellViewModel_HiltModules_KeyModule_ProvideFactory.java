/*
 * Exposes the UpsellViewModel key string as a Factory. Preconditions.checkNotNullFromProvides
 * rejects a null from the key module.
 */
package io.amuse.android.presentation.screens.upsell;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpsellViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Delegates to the static provide, so both paths yield the same key.
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UpsellViewModel_HiltModules$KeyModule.provide());
  }
}
