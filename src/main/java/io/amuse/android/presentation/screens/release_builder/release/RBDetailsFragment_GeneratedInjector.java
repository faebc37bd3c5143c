/*
 * Declares one method that takes an RBDetailsFragment so an implementer can inject its
 * dependencies.
 */
package io.amuse.android.presentation.screens.release_builder.release;

public interface RBDetailsFragment_GeneratedInjector {
  void injectRBDetailsFragment(RBDetailsFragment rBDetailsFragment);
}
