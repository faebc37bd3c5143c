/*
 * Supplies a GetCurrentArtistUseCase from an ArtistDao and a PreferenceRepository, passed in that
 * order to UseCaseModule.INSTANCE. checkNotNullFromProvides throws a NullPointerException if the
 * module returns null.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.PreferenceRepository;
import io.amuse.android.data.cache.dao.ArtistDao;
import io.amuse.android.domain.interactors.artist.GetCurrentArtistUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesGetCurrentArtistUseCaseFactory implements Provider {
  public static GetCurrentArtistUseCase providesGetCurrentArtistUseCase(ArtistDao artistDao,
      PreferenceRepository preferenceRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetCurrentArtistUseCase(artistDao,
        preferenceRepository));
  }
}
