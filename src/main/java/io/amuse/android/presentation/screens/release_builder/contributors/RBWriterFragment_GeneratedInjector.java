/*
 * Hilt entry point through which the framework injects an RBWriterFragment's fields.
 */
package io.amuse.android.presentation.screens.release_builder.contributors;

public interface RBWriterFragment_GeneratedInjector {
  void injectRBWriterFragment(RBWriterFragment rBWriterFragment);
}
