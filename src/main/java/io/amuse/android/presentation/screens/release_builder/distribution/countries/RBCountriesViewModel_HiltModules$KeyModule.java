/*
 * Returns the fully qualified RBCountriesViewModel class name as a fixed string, which serves as
 * that view model's key.
 */
package io.amuse.android.presentation.screens.release_builder.distribution.countries;

public final class RBCountriesViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.release_builder.distribution.countries.RBCountriesViewModel";
  }
}
