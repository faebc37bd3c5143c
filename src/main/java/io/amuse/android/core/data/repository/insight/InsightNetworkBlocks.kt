package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.domain.model.insight.daily.toMonthlyModel
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.util.extension.processInParallel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

/** One daily request for the artist overview (PrepareAndPersistDailyLoader). */
internal fun dailyFetchBlock(
    repository: InsightOverviewRepository,
    artistId: Long,
): suspend FlowCollector<NetworkStateHolder>.() -> Unit = {
    DailyNetworkFlow(repository, artistId).collect(this)
}

/** One daily request for a track (emitDailyNetworkStates). */
internal fun dailyNetworkFlowBody(
    repository: InsightTrackRepository,
    artistId: Long,
    isrc: String,
): suspend FlowCollector<NetworkStateHolder>.() -> Unit = {
    fetchNetworkState(repository, artistId, isrc)
}

/** One daily request for a release (PrepareDailyNetworkFlow). */
internal fun prepareDailyNetworkFlow(
    repository: InsightReleaseRepository,
    artistId: Long,
    upc: String,
): Flow<NetworkStateHolder> = flow {
    collectDailyAnalytics(repository, artistId, upc)
}

/** One monthly request for a track (collectMonthlyRefresh). */
internal fun monthlyNetworkFlowBody(
    repository: InsightTrackRepository,
    artistId: Long,
    isrc: String,
): suspend FlowCollector<NetworkStateHolder>.() -> Unit = {
    emitMonthlyAnalytics(repository, artistId, isrc)
}

/** Stores a successful track monthly response against the current stores and passes its state on. */
internal fun monthlyStoresCombiner(
    repository: InsightTrackRepository,
): suspend (NetworkStateHolder, List<InsightStoreEntity>) -> State = { networkStateHolder, stores ->
    if (networkStateHolder.state == State.SUCCESS) {
        (networkStateHolder.holder as InsightBaseResponseDto?)?.data?.artistTrackMonthly?.processInParallel { series ->
            repository.insightMonthlyDao.insert(series.toMonthlyModel(stores))
        }
    }
    networkStateHolder.state
}

/** One monthly request for a release (PrepareMonthlyChannelFlow). */
internal fun prepareMonthlyNetworkFlow(
    repository: InsightReleaseRepository,
    artistId: Long,
    upc: String,
): Flow<NetworkStateHolder> = flow {
    MonthlyReleaseTimeoutFetch(repository, artistId, upc)(this)
}

/** One country request for a release (releaseCountryNetworkStates). */
internal fun releaseCountryBlock(
    repository: InsightReleaseRepository,
    artistId: Long,
    upc: String,
): suspend FlowCollector<NetworkStateHolder>.() -> Unit = {
    CountryNetworkCollector(repository, artistId, upc)(this)
}

/** Turns a failed release country request into one FAILURE state (releaseCountryNetworkStates). */
internal fun releaseCountryErrorHandler(): suspend FlowCollector<NetworkStateHolder>.(Throwable) -> Unit = { e ->
    CountryNetworkErrorHandler()(this, e)
}

/** One playlist request for a release (checkReleasePlaylistRefresh). */
internal fun releasePlaylistNetworkBlock(
    repository: InsightReleaseRepository,
    artistId: Long,
    upc: String,
): suspend FlowCollector<NetworkStateHolder>.() -> Unit = {
    emitAll(repository.fetchReleasePlaylists(artistId, upc))
}

/** Persists each successful release playlist response and passes its state on (checkReleasePlaylistRefresh). */
internal fun releasePlaylistStateFlow(
    entities: Flow<NetworkStateHolder>,
    repository: InsightReleaseRepository,
    artistId: Long,
    upc: String,
): Flow<State> = PersistingPlaylistsFlow(entities, repository, artistId, upc)

/** Persists the track stats of a successful release tracks response and gives its state (refreshReleaseTracks). */
internal suspend fun emitInsightMasterDetail(
    repository: InsightReleaseRepository,
    value: NetworkStateHolder,
    upc: String,
): State {
    var state = value.state
    PrepareAndPersistReleaseTracksMapCollector({ state = it }, repository, upc).emit(value)
    return state
}

/** One country request for a track; a timeout or an unsuccessful response gives FAILURE (PrepareAndPersistTrackCountryFlow). */
internal fun countryFetchBlock(
    repository: InsightTrackRepository,
    artistId: Long,
    isrc: String,
): suspend FlowCollector<NetworkStateHolder>.() -> Unit = {
    val response = withTimeoutOrNull(30.seconds) {
        repository.insightApiService.getInsightTrackCountryForArtist(artistId = artistId, isrc = isrc)
    }
    response?.takeIf { it.isSuccess == true }?.let { emit(NetworkStateHolder(it, State.SUCCESS)) }
        ?: emit(NetworkStateHolder(null, State.FAILURE))
}

/** Turns a failed track country request into one FAILURE state (PrepareAndPersistTrackCountryFlow). */
internal fun countryErrorBlock(): suspend FlowCollector<NetworkStateHolder>.(Throwable) -> Unit = { e ->
    CountryNetworkErrorHandler()(this, e)
}
