/*
 * Team-members use case that gets the API service, the preference repository, a DTO mapper, the
 * team members DAO and an entity mapper through its constructor.
 */
package io.amuse.android.domain.interactors.team

import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.data.cache.dao.TeamMembersDao
import io.amuse.android.data.cache.entity.team.TeamMembersEntityMapper
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.team.TeamMembersDtoMapper

class GetTeamMembersUseCase(
    private val apiService: ApiService,
    private val preferenceRepository: PreferenceRepository,
    private val teamMembersDtoMapper: TeamMembersDtoMapper,
    private val teamMembersDao: TeamMembersDao,
    private val teamMembersEntityMapper: TeamMembersEntityMapper,
)
