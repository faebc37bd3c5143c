/*
 * Produces ReleaseDetailsViewModel instances for Dagger from four providers that the constructor
 * stores and never replaces. Each get() call pulls one value from every provider, in the order
 * user repository, release repository, artist repository, API service, and passes them straight to
 * the view model constructor. A fresh view model comes back each time, while any sharing of the
 * repositories is up to the providers. The static create method only forwards its four providers
 * to the constructor.
 */
package io.amuse.android.ui.screens.release_details;

import dagger.internal.Factory;

import io.amuse.android.core.repository.ArtistRepository;
import io.amuse.android.core.repository.ReleaseRepository;
import io.amuse.android.core.repository.UserRepository;
import io.amuse.android.core.repository.api.ApiService;

import javax.inject.Provider;

public final class ReleaseDetailsViewModel_Factory implements Factory<ReleaseDetailsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ReleaseRepository> releaseRepositoryProvider;

  private final Provider<ArtistRepository> artistRepositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ReleaseDetailsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ReleaseRepository> releaseRepositoryProvider,
      Provider<ArtistRepository> artistRepositoryProvider, Provider<ApiService> apiServiceProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.releaseRepositoryProvider = releaseRepositoryProvider;
    this.artistRepositoryProvider = artistRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ReleaseDetailsViewModel get() {
    // The argument order must match the view model constructor's parameter order.
    return new ReleaseDetailsViewModel(userRepositoryProvider.get(), releaseRepositoryProvider.get(), artistRepositoryProvider.get(), apiServiceProvider.get());
  }

  public static ReleaseDetailsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ReleaseRepository> releaseRepositoryProvider,
      Provider<ArtistRepository> artistRepositoryProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ReleaseDetailsViewModel_Factory(userRepositoryProvider, releaseRepositoryProvider, artistRepositoryProvider, apiServiceProvider);
  }
}
