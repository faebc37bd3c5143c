/*
 * Keeps related users from the API in the local database and reads them back for the current
 * artist. Building the repository starts a background fetch; each fetched list is mapped to
 * entities tagged with the current artist id and inserted through the DAO. A coroutine flow and an
 * Rx observable expose the read and fetch paths.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.dao.RelatedUserDao
import io.amuse.android.data.cache.entity.relatedUser.RelatedUserEntityMapper
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.related_user.RelatedUserDto
import io.amuse.android.util.cancellableApiCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import io.reactivex.Observable
import kotlinx.coroutines.rx2.rxSingle

class RelatedUserRepository(
    private val apiService: ApiService,
    private val relatedUserDao: RelatedUserDao,
    private val relatedUserEntityMapper: RelatedUserEntityMapper,
    private val preferenceRepository: PreferenceRepository,
    private val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() +
                Dispatchers.IO
    )
) {
    /**
     * Runs once per instance on the injected scope; with the default SupervisorJob, a failed fetch
     * does not cancel the scope.
     */
    init {
        scope.launch {
            getFromApiAndSaveToDb()
        }
    }

    suspend fun getFromApiAndSaveToDb() = cancellableApiCall<List<RelatedUserDto>>({ apiService.getRelatedUsersSuspend() }) {
        relatedUserDao.insert(
            relatedUserEntityMapper.fromDomainList(
                it,
                preferenceRepository.getCurrentArtistId()
            )
        )
    }

    /**
     * The artist id is read once, when the flow is built, so after an artist switch callers need a
     * freshly obtained flow.
     */
    fun getLocalRelatedUsersByCurrentArtistIdFlow(): Flow<List<RelatedUserDto>> {
        return relatedUserDao
            .getRelatedUsersByArtistIdFlow(
                preferenceRepository.getCurrentArtistId()
            ).map {
                relatedUserEntityMapper.toDomainList(it)
            }
    }

    /* Rx form for the View-based release builder (presentation/screens/releaseBuilder) */

    /**
     * The related users from the API, stored for the current artist as each list arrives, as
     * getFromApiAndSaveToDb does.
     */
    val remoteRelatedUsers: Observable<List<RelatedUserDto>>
        get() = rxSingle { apiService.getRelatedUsersSuspend() }.toObservable()
            .doOnNext {
                // Each property access builds a new cold observable, so every subscription makes
                // its own API call and insert.
                relatedUserDao.insert(
                    relatedUserEntityMapper.fromDomainList(
                        it,
                        preferenceRepository.getCurrentArtistId()
                    )
                )
            }
}
