/*
 * Supplies a TeamRoleUpdateUseCase that UseCaseModule.INSTANCE builds from the given ApiService.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.interactors.team.TeamRoleUpdateUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesTeamRoleUpdateUseCaseFactory implements Provider {
    public static TeamRoleUpdateUseCase providesTeamRoleUpdateUseCase(ApiService apiService) {
        // The result is null-checked before the cast, so a null from the module throws
        // NullPointerException.
        return (TeamRoleUpdateUseCase) Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesTeamRoleUpdateUseCase(apiService));
    }
}
