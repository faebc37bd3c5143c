/*
 * Wraps the countries view-model key in Dagger's Factory interface. Both get() and the static
 * provide() return the KeyModule string after Dagger's not-null check.
 */
package io.amuse.android.presentation.screens.release_builder.distribution.countries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RBCountriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provider returns null. The KeyModule returns a string
    // literal, so this passes the value through unchanged.
    return Preconditions.checkNotNullFromProvides(RBCountriesViewModel_HiltModules$KeyModule.provide());
  }
}
