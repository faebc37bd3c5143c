/*
 * Keeps a local database copy of the current artist's stores and reads it back as domain objects.
 * Creating the repository starts a refresh on its scope, which fetches from the API, maps the
 * result to domain objects, then replaces the cached rows. getFromDatabase reads whatever is
 * cached when it is collected.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.dao.StoreDao
import io.amuse.android.data.cache.entity.store.StoreEntityMapper
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.store.StoreDtoMapper
import io.amuse.android.util.cancellableApiCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.channelFlow

/**
 * The default scope uses a SupervisorJob, so one failed child job does not cancel the others.
 */
class StoresRepository(
    private val apiService: ApiService,
    private val preferenceRepository: PreferenceRepository,
    private val storeDtoMapper: StoreDtoMapper,
    private val storeDao: StoreDao,
    private val storeEntityMapper: StoreEntityMapper,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) {

    init {
        // Refresh the cached stores in the background as soon as the repository is created.
        scope.launch {
            getFromApiAndSaveToDb()
        }
    }

    /**
     * The cache is written only in onSuccess, from the list fetched for the current artist id.
     */
    suspend fun getFromApiAndSaveToDb() = cancellableApiCall(
        call = { storeDtoMapper.toDomainList(apiService.getStoresSuspend(preferenceRepository.getCurrentArtistId())) },
        onSuccess = { storeDao.deleteAllAndInsert(storeEntityMapper.fromDomainList(it).toMutableList()) }
    )

    /**
     * Emits a single snapshot per collection with null rows dropped; later database changes are
     * not sent.
     */
    suspend fun getFromDatabase() = channelFlow {
        trySend(storeEntityMapper.toDomainList(storeDao.getStoresSuspend().filterNotNull()))
    }

}
