/*
 * Hilt entry point through which the framework injects an RBContributorActivity's fields.
 */
package io.amuse.android.presentation.screens.release_builder.contributors;

public interface RBContributorActivity_GeneratedInjector {
  void injectRBContributorActivity(RBContributorActivity rBContributorActivity);
}
