/*
 * Supplies the fully qualified class name of RBCountriesViewModel as a plain string key.
 */
package io.amuse.android.presentation.screens.releaseBuilder.distribution.countries;

public abstract class RBCountriesViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.releaseBuilder.distribution.countries.RBCountriesViewModel";
  }
}
