/*
 * Declares the single method that fills in an RBCountriesActivity's injected members.
 */
package io.amuse.android.presentation.screens.releaseBuilder.distribution.countries;

public interface RBCountriesActivity_GeneratedInjector {
  void injectRBCountriesActivity(RBCountriesActivity rBCountriesActivity);
}
