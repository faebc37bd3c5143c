/*
 * Declares one method that takes an RBGenreFragment so an implementer can inject its dependencies.
 */
package io.amuse.android.presentation.screens.release_builder.release;

public interface RBGenreFragment_GeneratedInjector {
  void injectRBGenreFragment(RBGenreFragment rBGenreFragment);
}
