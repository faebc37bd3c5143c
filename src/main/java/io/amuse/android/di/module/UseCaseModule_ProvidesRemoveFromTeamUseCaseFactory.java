/*
 * Provides a RemoveFromTeamUseCase by delegating to UseCaseModule.INSTANCE with the ApiService.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.interactors.team.RemoveFromTeamUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesRemoveFromTeamUseCaseFactory implements Provider {
    public static RemoveFromTeamUseCase providesRemoveFromTeamUseCase(ApiService apiService) {
        // Dagger's null check makes a null module result fail here with NullPointerException.
        return (RemoveFromTeamUseCase) Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesRemoveFromTeamUseCase(apiService));
    }
}
