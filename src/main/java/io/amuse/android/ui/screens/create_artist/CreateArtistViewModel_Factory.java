/*
 * Supplies CreateArtistViewModel instances to Dagger: create or the constructor captures an
 * ApiService provider and an ArtistRepository provider, and get resolves both and constructs a
 * fresh view model each time it is called.
 */
package io.amuse.android.ui.screens.create_artist;

import dagger.internal.Factory;

import io.amuse.android.core.repository.ArtistRepository;
import io.amuse.android.core.repository.api.ApiService;

import javax.inject.Provider;

public final class CreateArtistViewModel_Factory implements Factory<CreateArtistViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ArtistRepository> artistRepositoryProvider;

  public CreateArtistViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<ArtistRepository> artistRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.artistRepositoryProvider = artistRepositoryProvider;
  }

  @Override
  public CreateArtistViewModel get() {
    // Argument order must follow the view model constructor, with the API service first and the
    // artist repository second.
    return new CreateArtistViewModel(apiServiceProvider.get(), artistRepositoryProvider.get());
  }

  public static CreateArtistViewModel_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<ArtistRepository> artistRepositoryProvider) {
    return new CreateArtistViewModel_Factory(apiServiceProvider, artistRepositoryProvider);
  }
}
