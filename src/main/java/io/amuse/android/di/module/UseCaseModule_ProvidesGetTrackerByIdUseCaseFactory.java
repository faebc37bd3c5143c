/*
 * Supplies a GetTrackByIdUseCase from a TrackDtoMapper, a TrackDao and a TrackEntityMapper through
 * UseCaseModule.INSTANCE, with no ApiService among its inputs. checkNotNullFromProvides throws a
 * NullPointerException if the module returns null.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.TrackDao;
import io.amuse.android.data.cache.entity.track.TrackEntityMapper;
import io.amuse.android.data.network.model.track.TrackDtoMapper;
import io.amuse.android.domain.interactors.track.GetTrackByIdUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesGetTrackerByIdUseCaseFactory implements Provider {
  public static GetTrackByIdUseCase providesGetTrackerByIdUseCase(TrackDtoMapper trackDtoMapper, TrackDao trackDao,
      TrackEntityMapper trackEntityMapper) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetTrackerByIdUseCase(trackDtoMapper,
        trackDao, trackEntityMapper));
  }
}
