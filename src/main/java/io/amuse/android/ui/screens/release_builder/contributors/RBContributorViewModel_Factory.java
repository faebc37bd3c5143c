/*
 * Builds a new RBContributorViewModel on each get call from an ArtistRepository and an ApiService,
 * each fetched from its provider only when get runs. The factory holds nothing but the two
 * providers, and create wraps them in a new factory on every call.
 */
package io.amuse.android.ui.screens.release_builder.contributors;

import dagger.internal.Factory;

import io.amuse.android.core.repository.ArtistRepository;
import io.amuse.android.core.repository.api.ApiService;

import javax.inject.Provider;

public final class RBContributorViewModel_Factory implements Factory<RBContributorViewModel> {
  private final Provider<ArtistRepository> artistRepositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  public RBContributorViewModel_Factory(Provider<ArtistRepository> artistRepositoryProvider,
      Provider<ApiService> apiServiceProvider) {
    this.artistRepositoryProvider = artistRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RBContributorViewModel get() {
    // Arguments follow the constructor's order, repository first; whether get returns a shared or
    // a new object is up to each provider.
    return new RBContributorViewModel(artistRepositoryProvider.get(), apiServiceProvider.get());
  }

  public static RBContributorViewModel_Factory create(
      Provider<ArtistRepository> artistRepositoryProvider,
      Provider<ApiService> apiServiceProvider) {
    return new RBContributorViewModel_Factory(artistRepositoryProvider, apiServiceProvider);
  }
}
