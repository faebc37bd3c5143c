/*
 * Declares the one method through which an injector fills a ReleasesDataFragment's dependencies.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases;

public abstract interface ReleasesDataFragment_GeneratedInjector {
  public abstract void injectReleasesDataFragment(ReleasesDataFragment releasesDataFragment);
}
