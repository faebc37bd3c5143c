/*
 * Declares the one method through which an injector fills a ReleasesEmptyFragment's dependencies.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases;

public abstract interface ReleasesEmptyFragment_GeneratedInjector {
  public abstract void injectReleasesEmptyFragment(ReleasesEmptyFragment releasesEmptyFragment);
}
