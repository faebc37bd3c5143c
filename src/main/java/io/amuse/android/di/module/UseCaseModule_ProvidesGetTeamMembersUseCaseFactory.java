/*
 * Builds a GetTeamMembersUseCase from five collaborators: the ApiService, the
 * PreferenceRepository, a TeamMembersDtoMapper, the TeamMembersDao and a TeamMembersEntityMapper.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.PreferenceRepository;
import io.amuse.android.data.cache.dao.TeamMembersDao;
import io.amuse.android.data.cache.entity.team.TeamMembersEntityMapper;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.data.network.model.team.TeamMembersDtoMapper;
import io.amuse.android.domain.interactors.team.GetTeamMembersUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesGetTeamMembersUseCaseFactory implements Provider {
    public static GetTeamMembersUseCase providesGetTeamMembersUseCase(ApiService apiService, PreferenceRepository preferenceRepository, TeamMembersDtoMapper teamMembersDtoMapper, TeamMembersDao teamMembersDao, TeamMembersEntityMapper teamMembersEntityMapper) {
        // All five arguments are forwarded in the order they are declared; swapping two of them
        // would change what the module receives. A null result throws NullPointerException, so the
        // caller only ever gets a built use case.
        return (GetTeamMembersUseCase) Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetTeamMembersUseCase(apiService, preferenceRepository, teamMembersDtoMapper, teamMembersDao, teamMembersEntityMapper));
    }
}
