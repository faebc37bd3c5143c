/*
 * Declares one method that receives a TopTracksActivity instance for member injection.
 */
package io.amuse.android.presentation.screens.navigation.tabs.streams.details;

public interface TopTracksActivity_GeneratedInjector {
  void injectTopTracksActivity(TopTracksActivity topTracksActivity);
}
