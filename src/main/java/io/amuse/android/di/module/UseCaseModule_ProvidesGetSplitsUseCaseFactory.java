/*
 * Assembles a GetSplitsUseCase from the ApiService, a SplitsDtoMapper, the SplitsDao and a
 * SplitsEntityMapper, all forwarded to UseCaseModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.SplitsDao;
import io.amuse.android.data.cache.entity.split.SplitsEntityMapper;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.data.network.model.split.SplitsDtoMapper;
import io.amuse.android.domain.interactors.splits.GetSplitsUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesGetSplitsUseCaseFactory implements Provider {
    public static GetSplitsUseCase providesGetSplitsUseCase(ApiService apiService, SplitsDtoMapper splitsDtoMapper, SplitsDao splitsDao, SplitsEntityMapper splitsEntityMapper) {
        // Arguments keep their declared order in the delegated call; a null from the module throws
        // NullPointerException before the cast.
        return (GetSplitsUseCase) Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetSplitsUseCase(apiService, splitsDtoMapper, splitsDao, splitsEntityMapper));
    }
}
