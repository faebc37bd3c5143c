/*
 * Keeps per-artist insight settings and the list of insight stores in local storage, and fills
 * them from network calls. The settings cover the selected date range, the selected store and
 * whether insights exist. Read methods expose DAO flows, and the selected store is resolved from
 * its saved internal name into a store row. isInsightsAvailable and prepareAndPersistStores wrap
 * API calls in makeFlowNetworkCall, which emits LOADING and then SUCCESS or FAILURE, and they
 * write the results back through the DAOs. The first time an artist has no settings,
 * prepareAndPersistStores seeds an "all_stores" entry and a 28-day range before it fetches stores.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.dao.insight.InsightSettingsDao
import io.amuse.android.data.cache.dao.insight.InsightStoresDao
import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.insight.InsightApiService
import io.amuse.android.data.network.model.store.StoreDto
import io.amuse.android.data.network.model.store.toInsightStore
import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.insight.DateRangeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

class InsightSettingsRepository(
    private val apiService: ApiService,
    internal val insightApiService: InsightApiService,
    internal val insightStoresDao: InsightStoresDao,
    private val insightSettingsDao: InsightSettingsDao,
) {
    /**
     * filterNotNull holds back emissions until a date range has been stored for the artist.
     */
    fun currentSelectedDateRangeType(artistId: Long) =
        insightSettingsDao.currentDateRange(artistId).filterNotNull()

    /**
     * Each stored internal name is looked up again in the stores DAO, so the result depends on a
     * matching store row being present.
     */
    fun currentSelectedStore(artistId: Long) =
        insightSettingsDao.currentStore(artistId).map {
            insightStoresDao.getStoreFromInternalName(it)
        }

    fun getAllStores() = insightStoresDao.getAllStores()

    fun getSettings(artistId: Long) = insightSettingsDao.getSettingsFlow(artistId)

    fun hasSettings(artistId: Long) =
        insightSettingsDao.getSettings(artistId) != null

    /**
     * A cached true is sent at once with no network call. Otherwise one day of daily analytics is
     * requested, and the flow sends true when artistDaily is non-empty and false when it is empty
     * or the call fails. LOADING states send nothing.
     */
    suspend fun isInsightsAvailable(artistId: Long) = channelFlow {
            val previousSettings = insightSettingsDao.getSettings(artistId)
            // A cached false or a missing row falls through to the network, so availability is
            // checked again on each call.
            if (previousSettings?.hasInsights == true) {
                trySend(previousSettings.hasInsights)
            } else {
                makeFlowNetworkCall {
                    insightApiService.getAnalyticsDailyForArtist(artistId = artistId, limit = 1)
                }
                    .collectLatest {
                        if (it.state == State.SUCCESS) {
                            val hasInsights =
                                (it.holder as? InsightBaseResponseDto)?.data?.artistDaily.isNullOrEmpty().not()
                            // Store if insights are available
                            if (hasInsights) {
                                // Settings are read again here instead of reusing
                                // previousSettings, which picks up writes made while the call ran.
                                // A new row gets 28 days, an empty store and id 0.
                                val updatedSettings =
                                    insightSettingsDao.getSettings(artistId)?.copy(hasInsights = true)
                                        ?: InsightSettingsEntity(
                                            currentSelectedDateRange = DateRangeType.TWENTYEIGHT_DAYS,
                                            hasInsights = true,
                                            currentSelectedStore = "",
                                            id = 0,
                                        )
                                insightSettingsDao.insert(updatedSettings)
                            }
                            // False is sent too, but only a true result is persisted above.
                            trySend(hasInsights)
                        } else if (it.state == State.FAILURE) {
                            trySend(false)
                        }
                    }
            }
        }

    /**
     * combine emits every time either call emits. While either holder is still null, the result is
     * an empty list, so insert also runs with empty lists.
     */
    suspend fun prepareAndPersistStores(
        artistId: Long,
        userId: String,
    ) {
        // Defaults are written only when the artist has no settings row yet.
        if (hasSettings(artistId).not()) {
            // Create a default "All stores" entity.
            val allStores =
                InsightStoreEntity(
                    0L,
                    "all_stores",
                    userId,
                    "#000000",
                    "",
                    "",
                )
            // store the default option
            insightStoresDao.insert(allStores)
            // Make "All Stores" as the current store
            setCurrentSelectedStore(artistId, allStores)
            // Use 28 days as the default range
            setCurrentSelectedDateRange(artistId, DateRangeType.TWENTYEIGHT_DAYS)
        }

        // Every dsp slug from every day's streams is matched against StoreDto slugs, and
        // duplicates are kept. For example, two days both streaming on the same dsp yield that
        // store twice.
        makeFlowNetworkCall {
            insightApiService.getAnalyticsDailyForArtist(artistId = artistId, limit = 1)
        }
            .combine(makeFlowNetworkCall { apiService.getStoresSuspend(artistId) }) { insightResource, storesResource ->
                (insightResource.holder as? InsightBaseResponseDto)
                    ?.data
                    ?.artistDaily
                    ?.flatMap { it.streams.map { dsp -> dsp.dsp } }
                    ?.flatMap { storeSlug ->
                        (storesResource.holder as? List<*>)?.filterIsInstance<StoreDto>()?.filter { it.slug == storeSlug }.orEmpty()
                    }
                    ?.map { it.toInsightStore() }
                    .orEmpty()
            }.collectLatest {
                // collectLatest cancels an unfinished insert when a newer combined list arrives.
                insightStoresDao.insert(it)
            }
    }

    fun setCurrentSelectedDateRange(
        artistId: Long,
        dateRangeType: DateRangeType,
    ) {
        // A missing row is created with hasInsights set to true and an empty store, and copy then
        // applies the requested range in both cases.
        val previousSettings = insightSettingsDao.getSettings(artistId)
        val updatedSettings =
            previousSettings ?: InsightSettingsEntity(
                currentSelectedDateRange = dateRangeType,
                hasInsights = true,
                currentSelectedStore = "",
                id = 0,
            )
        insightSettingsDao.insert(updatedSettings.copy(currentSelectedDateRange = dateRangeType))
    }

    fun setCurrentSelectedStore(
        artistId: Long,
        store: InsightStoreEntity,
    ) {
        // A missing row defaults to seven days and uses artistId as its id. An existing row keeps
        // its range and only the store name changes.
        val previousSettings = insightSettingsDao.getSettings(artistId)
        val updatedSettings =
            previousSettings ?: InsightSettingsEntity(
                currentSelectedDateRange = DateRangeType.SEVEN_DAYS,
                hasInsights = true,
                currentSelectedStore = store.internalName,
                id = artistId,
            )
        insightSettingsDao.insert(
            updatedSettings.copy(currentSelectedStore = store.internalName),
        )
    }

    // Emits LOADING, then SUCCESS or FAILURE for a call limited to 30 seconds and run on IO.
    private inline fun <reified T> makeFlowNetworkCall(
        crossinline call: suspend () -> T?,
    ): Flow<NetworkStateHolder> = flow {
        // LOADING is emitted before the call starts, so collectors see a pending state first.
        emit(NetworkStateHolder(null, State.LOADING))
        // The inner flow lets flowOn move only the call onto IO and lets catch cover it. The outer
        // flow re-emits the results in the collector's context.
        flow<NetworkStateHolder> {
            // A timeout yields null, which ends in FAILURE.
            val response = withTimeoutOrNull(30.seconds) { call() }
            // A null insight response fails this cast. The catch below turns that exception into
            // FAILURE.
            if (T::class == InsightBaseResponseDto::class) {
                // Insight responses only count when marked as successful
                val dto = (response as InsightBaseResponseDto).takeIf { it.isSuccess == true }
                if (dto != null) {
                    emit(NetworkStateHolder(dto as T, State.SUCCESS))
                } else {
                    emit(NetworkStateHolder(null, State.FAILURE))
                }
            } else if (response != null) {
                emit(NetworkStateHolder(response, State.SUCCESS))
            } else {
                emit(NetworkStateHolder(null, State.FAILURE))
            }
        }.catch {
            // The error is logged, and collectors receive a FAILURE state instead of the
            // exception.
            Timber.e(it.message)
            emit(NetworkStateHolder(null, State.FAILURE))
        }.flowOn(Dispatchers.IO)
            .collect { emit(NetworkStateHolder(it.holder, it.state)) }
    }
}
