/*
 * Returns the GetArtistsCountUseCase that UseCaseModule builds over the ArtistDao, with a
 * NullPointerException if it is null.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.ArtistDao;
import io.amuse.android.domain.interactors.artist.GetArtistsCountUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesGetArtistCountFactory implements Provider {

  public static GetArtistsCountUseCase providesGetArtistCount(ArtistDao artistDao) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetArtistCount(artistDao));
  }
}
