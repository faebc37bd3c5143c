/*
 * Declares one method that receives a TrackStreamsActivity instance for member injection.
 */
package io.amuse.android.presentation.screens.navigation.tabs.streams.details;

public interface TrackStreamsActivity_GeneratedInjector {
  void injectTrackStreamsActivity(TrackStreamsActivity trackStreamsActivity);
}
