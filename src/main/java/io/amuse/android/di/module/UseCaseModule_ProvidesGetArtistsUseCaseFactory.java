/*
 * Builds a GetArtistUseCase from the ApiService and the ArtistDao through UseCaseModule, and
 * rejects a null result with a NullPointerException.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.ArtistDao;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.interactors.artist.GetArtistUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesGetArtistsUseCaseFactory implements Provider {

  public static GetArtistUseCase providesGetArtistsUseCase(ApiService apiService,
      ArtistDao artistDao) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetArtistsUseCase(apiService, artistDao));
  }
}
