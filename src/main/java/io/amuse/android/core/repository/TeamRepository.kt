/*
 * Loads an artist's team, its roles and pending invites, from the API, caches them in Room and
 * marks the signed-in user's role, falling back to the cached rows when the API emits nothing.
 * Role updates, removal and invite resending go straight to ApiService without touching the cache.
 * getTeamMembers does its work on the IO scheduler and delivers results on the Android main
 * thread.
 */
package io.amuse.android.core.repository

import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.model.RoleBodyModel
import io.amuse.android.core.repository.api.model.TeamResendInviteBodyModel
import io.amuse.android.core.repository.api.model.TeamResendInviteErrorResult
import io.amuse.android.core.repository.api.model.TeamResults
import io.amuse.android.core.repository.preferences.PreferenceHelper
import io.amuse.android.core.repository.room.dao.InvitationDao
import io.amuse.android.core.repository.room.dao.RoleDao
import io.amuse.android.core.repository.room.mapper.InvitationMapper
import io.amuse.android.core.repository.room.mapper.RoleMapper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class TeamRepository(
        private val apiService: ApiService,
        private val preferenceHelper: PreferenceHelper,
        private val roleDao: RoleDao,
        private val roleMapper: RoleMapper,
        private val invitationDao: InvitationDao,
        private val invitationMapper: InvitationMapper
) {
    fun getTeamMembers(artistId: Long): Observable<TeamResults> {
        // switchIfEmpty only covers a completion without items, and an error from the API is
        // passed on. Rows read back from the database are not run through getMyRole.
        return getTeamMembersFromApi(artistId)
                .map(::getMyRole)
                .switchIfEmpty(getTeamMembersFromDatabase())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getTeamMembersFromApi(artistId: Long): Observable<TeamResults> {
        return apiService
                .getTeamMembers(artistId)
                .doOnNext { teamResults ->
                    roleDao.deleteAll()
                    // Each table is emptied before inserting so the cache holds only the latest
                    // response's roles and invites.
                    roleDao.insert(roleMapper.mapModels(teamResults.roles))
                    invitationDao.deleteAll()
                    invitationDao.insert(invitationMapper.mapModels(teamResults.invites))
                }
    }

    private fun getTeamMembersFromDatabase(): Observable<TeamResults> {
        // There is one TeamResults instance per call, and each emission fills its roles and
        // invites from the entities and re-emits that same object.
        val teamResults = TeamResults()
        return roleDao.getAll()
                .toObservable()
                .flatMap { roles ->
                    invitationDao.getAll()
                            .toObservable()
                            .flatMap { invitations ->
                                teamResults.roles = roleMapper.mapEntites(roles)
                                teamResults.invites = invitationMapper.mapEntites(invitations)
                                Observable.just(teamResults)
                            }
                }
    }


    // Flags the role that belongs to the signed-in user
    private fun getMyRole(teamResults: TeamResults): TeamResults {
        // Every role whose user id equals the current user id gets isMyRole set. For example, with
        // roles for users 5 and 7 and current user 7, only the second is flagged, and flags
        // already true are never cleared.
        for (roleModel in teamResults.roles) {
            if (roleModel.user?.id == preferenceHelper.getCurrentUserId()) {
                roleModel.isMyRole = true
            }
        }
        return teamResults
    }

    fun updateRole(artistId: Long, body: RoleBodyModel): Observable<Response<Void?>> {
        // !! throws NullPointerException if the service returns null, and the map with !! narrows
        // the nullable element type.
        return apiService.updateRole(artistId, body)!!.map { it!! }
    }

    fun removeFromTeam(artistId: Long): Observable<Response<Void?>> {
        return apiService.removeFromTeam(artistId)!!.map { it!! }
    }

    fun resendInvitation(artistId: Long, body: TeamResendInviteBodyModel): Observable<TeamResendInviteErrorResult> {
        return apiService.resendTeamInvitation(artistId, body)!!.map { it!! }
    }

}
