/*
 * Hilt entry point through which the framework injects an RBArtistEditFragment's fields.
 */
package io.amuse.android.presentation.screens.release_builder.contributors;

public interface RBArtistEditFragment_GeneratedInjector {
  void injectRBArtistEditFragment(RBArtistEditFragment rBArtistEditFragment);
}
