/*
 * Builds TrackStreamsViewModel instances for Dagger. create() or the constructor stores a
 * preference-helper provider and a track-streams-repository provider. Each get() reads both
 * providers and hands the values to a new view model, so each call yields its own instance.
 */
package io.amuse.android.ui.screens.navigation.streams.details;

import dagger.internal.Factory;

import io.amuse.android.core.repository.TrackStreamsRepository;
import io.amuse.android.core.repository.preferences.PreferenceHelper;

import javax.inject.Provider;

public final class TrackStreamsViewModel_Factory implements Factory<TrackStreamsViewModel> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<TrackStreamsRepository> trackStreamsRepositoryProvider;

  public TrackStreamsViewModel_Factory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<TrackStreamsRepository> trackStreamsRepositoryProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.trackStreamsRepositoryProvider = trackStreamsRepositoryProvider;
  }

  @Override
  public TrackStreamsViewModel get() {
    // Values are passed in the order the TrackStreamsViewModel constructor declares them:
    // preference helper first, then the track streams repository.
    return new TrackStreamsViewModel(preferenceHelperProvider.get(), trackStreamsRepositoryProvider.get());
  }

  public static TrackStreamsViewModel_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<TrackStreamsRepository> trackStreamsRepositoryProvider) {
    return new TrackStreamsViewModel_Factory(preferenceHelperProvider, trackStreamsRepositoryProvider);
  }
}
