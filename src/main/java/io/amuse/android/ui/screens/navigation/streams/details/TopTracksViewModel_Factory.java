/*
 * Builds TopTracksViewModel instances for Dagger. The preference-helper and streams-repository
 * providers are kept from construction, and each get() reads both and passes them into a new view
 * model. Every call returns a separate instance.
 */
package io.amuse.android.ui.screens.navigation.streams.details;

import dagger.internal.Factory;

import io.amuse.android.core.repository.StreamsRepository;
import io.amuse.android.core.repository.preferences.PreferenceHelper;

import javax.inject.Provider;

public final class TopTracksViewModel_Factory implements Factory<TopTracksViewModel> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<StreamsRepository> streamsRepositoryProvider;

  public TopTracksViewModel_Factory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<StreamsRepository> streamsRepositoryProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.streamsRepositoryProvider = streamsRepositoryProvider;
  }

  @Override
  public TopTracksViewModel get() {
    // Argument order matches the TopTracksViewModel constructor, preference helper before streams
    // repository; the two types differ, so a swap would not compile.
    return new TopTracksViewModel(preferenceHelperProvider.get(), streamsRepositoryProvider.get());
  }

  public static TopTracksViewModel_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<StreamsRepository> streamsRepositoryProvider) {
    return new TopTracksViewModel_Factory(preferenceHelperProvider, streamsRepositoryProvider);
  }
}
