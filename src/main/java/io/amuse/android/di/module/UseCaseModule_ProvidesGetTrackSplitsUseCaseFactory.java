/*
 * Supplies a GetTrackSplitsUseCase from UseCaseModule.INSTANCE, given an ApiService plus a DTO
 * mapper, a DAO and an entity mapper for release splits.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.ReleaseSplitsDao;
import io.amuse.android.data.cache.entity.releaseSplit.ReleaseSplitEntityMapper;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.data.network.model.releaseSplit.ReleaseSplitDtoMapper;
import io.amuse.android.domain.interactors.track.GetTrackSplitsUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesGetTrackSplitsUseCaseFactory implements Provider {
  /**
   * The four inputs go to UseCaseModule.providesGetTrackSplitsUseCase in the order received. A
   * null result makes checkNotNullFromProvides throw a NullPointerException.
   */
  public static GetTrackSplitsUseCase providesGetTrackSplitsUseCase(ApiService apiService,
      ReleaseSplitDtoMapper releaseSplitDtoMapper, ReleaseSplitsDao releaseSplitsDao,
      ReleaseSplitEntityMapper releaseSplitEntityMapper) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetTrackSplitsUseCase(apiService,
        releaseSplitDtoMapper, releaseSplitsDao, releaseSplitEntityMapper));
  }
}
