/*
 * Declares one method that receives a StreamsFragment instance for member injection.
 */
package io.amuse.android.presentation.screens.navigation.tabs.streams;

public interface StreamsFragment_GeneratedInjector {
  void injectStreamsFragment(StreamsFragment streamsFragment);
}
