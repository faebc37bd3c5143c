/*
 * Builds a new SpotifyResultsViewModel on each get call from a SpotifyArtistRepository and an
 * ArtistRepository, both fetched from their providers only when get runs. create wraps the two
 * providers in a new factory each call.
 */
package io.amuse.android.ui.screens.release_builder.contributors;

import dagger.internal.Factory;

import io.amuse.android.core.repository.ArtistRepository;
import io.amuse.android.core.repository.SpotifyArtistRepository;

import javax.inject.Provider;

public final class SpotifyResultsViewModel_Factory implements Factory<SpotifyResultsViewModel> {
  private final Provider<SpotifyArtistRepository> repositoryProvider;

  private final Provider<ArtistRepository> artistRepositoryProvider;

  public SpotifyResultsViewModel_Factory(Provider<SpotifyArtistRepository> repositoryProvider,
      Provider<ArtistRepository> artistRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.artistRepositoryProvider = artistRepositoryProvider;
  }

  @Override
  public SpotifyResultsViewModel get() {
    // The Spotify repository goes first and the artist repository second, matching the
    // constructor's parameter order.
    return new SpotifyResultsViewModel(repositoryProvider.get(), artistRepositoryProvider.get());
  }

  public static SpotifyResultsViewModel_Factory create(
      Provider<SpotifyArtistRepository> repositoryProvider,
      Provider<ArtistRepository> artistRepositoryProvider) {
    return new SpotifyResultsViewModel_Factory(repositoryProvider, artistRepositoryProvider);
  }
}
