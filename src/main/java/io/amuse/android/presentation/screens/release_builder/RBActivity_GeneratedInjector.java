/*
 * Hilt entry point through which the framework injects an RBActivity's fields.
 */
package io.amuse.android.presentation.screens.release_builder;

public interface RBActivity_GeneratedInjector {
  void injectRBActivity(RBActivity rBActivity);
}
