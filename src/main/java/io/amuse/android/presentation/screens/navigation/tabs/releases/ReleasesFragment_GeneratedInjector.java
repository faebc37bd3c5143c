/*
 * Declares one method through which a component injects a ReleasesFragment's dependencies.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases;

public interface ReleasesFragment_GeneratedInjector {
  void injectReleasesFragment(ReleasesFragment releasesFragment);
}
