/*
 * Declares one method that takes an RBCountriesActivity so an implementer can inject its
 * dependencies.
 */
package io.amuse.android.presentation.screens.release_builder.distribution.countries;

public interface RBCountriesActivity_GeneratedInjector {
  void injectRBCountriesActivity(RBCountriesActivity rBCountriesActivity);
}
