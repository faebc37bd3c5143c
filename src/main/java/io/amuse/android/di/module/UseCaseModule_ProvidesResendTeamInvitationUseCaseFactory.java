/*
 * Obtains a ResendTeamInvitationUseCase from the UseCaseModule singleton, forwarding the
 * ApiService it receives.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.interactors.team.ResendTeamInvitationUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesResendTeamInvitationUseCaseFactory implements Provider {
    public static ResendTeamInvitationUseCase providesResendTeamInvitationUseCase(ApiService apiService) {
        // Each call asks the module again; a null answer throws NullPointerException instead of
        // being returned.
        return (ResendTeamInvitationUseCase) Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesResendTeamInvitationUseCase(apiService));
    }
}
