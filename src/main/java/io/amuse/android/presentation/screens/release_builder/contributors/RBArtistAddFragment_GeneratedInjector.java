/*
 * Hilt entry point through which the framework injects an RBArtistAddFragment's fields.
 */
package io.amuse.android.presentation.screens.release_builder.contributors;

public interface RBArtistAddFragment_GeneratedInjector {
  void injectRBArtistAddFragment(RBArtistAddFragment rBArtistAddFragment);
}
