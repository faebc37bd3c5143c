/*
 * Declares the single method that fills in an RBGenreFragment's injected members.
 */
package io.amuse.android.presentation.screens.releaseBuilder.release;

public interface RBGenreFragment_GeneratedInjector {
  void injectRBGenreFragment(RBGenreFragment rBGenreFragment);
}
