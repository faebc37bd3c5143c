/*
 * Declares the one method through which an injector fills a TrackDetailsActivity's dependencies.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.track;

public abstract interface TrackDetailsActivity_GeneratedInjector {
  public abstract void injectTrackDetailsActivity(TrackDetailsActivity trackDetailsActivity);
}
