/*
 * Builds ArtistInfoViewModel instances for Dagger. The two providers are stored at construction.
 * Each get() call reads the current team repository and artist repository from them and passes
 * both to a new view model, so every call returns a separate view model instance.
 */
package io.amuse.android.ui.screens.navigation.artist_info;

import dagger.internal.Factory;

import io.amuse.android.core.repository.ArtistRepository;
import io.amuse.android.core.repository.TeamRepository;

import javax.inject.Provider;

public final class ArtistInfoViewModel_Factory implements Factory<ArtistInfoViewModel> {
  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<ArtistRepository> artistRepositoryProvider;

  public ArtistInfoViewModel_Factory(Provider<TeamRepository> teamRepositoryProvider,
      Provider<ArtistRepository> artistRepositoryProvider) {
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.artistRepositoryProvider = artistRepositoryProvider;
  }

  @Override
  public ArtistInfoViewModel get() {
    // Providers are read in constructor-parameter order, team repository first and then artist
    // repository, to match the ArtistInfoViewModel constructor.
    return new ArtistInfoViewModel(teamRepositoryProvider.get(), artistRepositoryProvider.get());
  }

  public static ArtistInfoViewModel_Factory create(
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<ArtistRepository> artistRepositoryProvider) {
    return new ArtistInfoViewModel_Factory(teamRepositoryProvider, artistRepositoryProvider);
  }
}
