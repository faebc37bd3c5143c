/*
 * Declares the one method through which an injector fills a ReleaseDetailsActivity's dependencies.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details;

public abstract interface ReleaseDetailsActivity_GeneratedInjector {
  public abstract void injectReleaseDetailsActivity(ReleaseDetailsActivity releaseDetailsActivity);
}
