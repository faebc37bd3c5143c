/*
 * Holds the insights settings screen's state in state flows: whether insights can be shown for the
 * current artist, the chosen store and date range, and the lists a user picks from. Each monitor,
 * refresh and setter method launches its work on Dispatchers.IO in the scope the caller passes in,
 * reading the current artist id from preferences. The monitors use collectLatest, so their inner
 * repository flows restart whenever that id changes. Selections go one way: the setters write to
 * the insight repository, and the monitors copy the stored values back into the state flows. The
 * selection flows keep their defaults until monitorSettings has been started.
 */
package io.amuse.android.presentation.compose.insight.model

import android.app.Application
import androidx.lifecycle.ViewModel
import io.amuse.android.core.data.repository.ArtistRepository
import io.amuse.android.core.data.repository.InsightRepository
import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.core.data.repository.ReleaseRepository
import io.amuse.android.core.data.repository.UserRepository
import io.amuse.android.data.cache.converter.DateRangeTypeConverter
import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.data.network.model.artist.ArtistDto
import io.amuse.android.domain.model.release.ReleaseStatus
import io.amuse.android.misc.analytics.AppAnalytics
import io.amuse.android.presentation.compose.insight.DateRangeType
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightResourceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class InsightsSettingsViewModel(
    private val application: Application,
    private val releaseRepository: ReleaseRepository,
    private val insightRepository: InsightRepository,
    private val userRepository: UserRepository,
    private val artistRepository: ArtistRepository,
    private val preferenceRepository: PreferenceRepository,
    private val analytics: AppAnalytics,
    val insightResourceHelper: InsightResourceHelper,
) : ViewModel() {
    /**
     * Fixed order offered by getAllAvailableDateRanges; setActiveDateRange converts its index
     * through DateRangeTypeConverter rather than looking it up in this list.
     */
    private val dateRanges = listOf(
        DateRangeType.ALL_TIME,
        DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS,
        DateRangeType.NINETY_DAYS,
        DateRangeType.TWENTYEIGHT_DAYS,
        DateRangeType.SEVEN_DAYS,
        DateRangeType.ONE_DAY
    )

    /**
     * Stays LOADING until monitorHasNeededInsightsState publishes its first state, which comes at
     * least 500 ms after that state is computed.
     */
    val hasNeededInsightState: MutableStateFlow<InsightState> =
        MutableStateFlow(InsightState.LOADING)
    val currentStoreState: MutableStateFlow<InsightStoreEntity?> = MutableStateFlow(null)
    val currentDateRangeState: MutableStateFlow<DateRangeType> = MutableStateFlow(DateRangeType.TWENTYEIGHT_DAYS)
    /**
     * Zero means no artist has been set yet; it is written only for an ALL_GOOD state, so it keeps
     * the last artist whose insights were ready.
     */
    val currentArtistId: MutableStateFlow<Long> = MutableStateFlow(0)

    /**
     * Seeded from the same 28-day default as currentDateRangeState, so both agree before the date
     * range monitor first emits.
     */
    val currentDateRangeStateResource: MutableStateFlow<InsightDateRangeResource> = MutableStateFlow(
        insightResourceHelper.mapDateRangeToResource(DateRangeType.TWENTYEIGHT_DAYS))

    fun artistProfile(): Flow<ArtistDto?> = artistRepository.currentArtistFlow

    fun monitorHasNeededInsightsState(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            // Ids of zero are skipped; collectLatest cancels the inner combine when the artist
            // changes, so states built for an earlier artist stop being published.
            preferenceRepository.getCurrentArtistIdFlow().filter { it != 0L }
                .collectLatest { artistId ->
                    combine(
                        releaseRepository.getReleasesFlow(artistId),
                        userRepository.userFlow
                    ) { releases, user ->
                        // No state is emitted while the user has an empty auth token
                        if (user?.authToken?.isEmpty() == true) return@combine null
                        // Availability is read once per combine emission through first(), so a
                        // change in it alone triggers no new state until releases or the user emit
                        // again.
                        val insightsAvailable = insightRepository.isInsightsAvailable(
                            artistId = artistId
                        ).first()
                        // Checks run in order, for example: null or empty releases give
                        // NO_RELEASE; a non-empty list without any RELEASED entry gives
                        // RELEASE_NOT_PUBLISHED; a released item without availability gives
                        // NO_INSIGHT_STATISTICS.
                        return@combine when {
                            releases?.isNotEmpty() != true -> InsightState.NO_RELEASE
                            releases.find { it.status == ReleaseStatus.RELEASED } == null -> InsightState.RELEASE_NOT_PUBLISHED
                            insightsAvailable.not() -> {
                                InsightState.NO_INSIGHT_STATISTICS
                            }

                            else -> InsightState.ALL_GOOD
                        }
                    }
                        .filterNotNull()
                        .collectLatest {
                            if (it == InsightState.ALL_GOOD) {
                                currentArtistId.value = artistId
                            }
                            // With collectLatest, a newer state arriving within 500 ms cancels
                            // this wait, so only a state that holds for half a second is
                            // published; currentArtistId is set before the wait and is not undone.
                            delay(500)
                            hasNeededInsightState.value = it
                        }
                }
        }
    }

    /**
     * Stores whose internalName is "all_stores" are dropped only when excludeAllStores is true.
     */
    fun getAllAvailableStores(excludeAllStores: Boolean): Flow<List<InsightStoreEntity>> {
        return if (excludeAllStores) {
            insightRepository.getAllStores().map {
                it.filter { model -> model.internalName != "all_stores" }
            }
        } else {
            insightRepository.getAllStores()
        }
    }

    /**
     * Keeps collecting the artist id for as long as the scope lives, so every artist change runs
     * prepareAndPersistStores again.
     */
    fun refresh(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { artistId ->
                insightRepository.prepareAndPersistStores(artistId = artistId)
            }
        }
    }

    /**
     * Refreshes only when the first artist id read has no stored settings; once refresh starts, it
     * keeps following later artist changes.
     */
    fun refreshFirstTime(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            val artistId = preferenceRepository.getCurrentArtistIdFlow().first()
            val hasSettings = insightRepository.hasSettings(artistId)
            if (hasSettings.not()) {
                refresh(coroutineScope)
            }
        }
    }

    /**
     * The outer launch only starts two independent child jobs in the given scope and then
     * finishes.
     */
    fun monitorSettings(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            monitorCurrentSelectedStore(coroutineScope)
            monitorCurrentSelectedDateRangeType(coroutineScope)
        }
    }

    private fun monitorCurrentSelectedStore(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { artistId ->
                insightRepository.currentSelectedStore(artistId).collectLatest {
                    currentStoreState.value = it
                }
            }
        }
    }

    private fun monitorCurrentSelectedDateRangeType(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { artistId ->
                insightRepository.currentSelectedDateRangeType(artistId = artistId).collectLatest {
                    // Both flows are updated from the same emitted value, so the resource always
                    // matches the selected type.
                    currentDateRangeState.value = it
                    currentDateRangeStateResource.value = insightResourceHelper.mapDateRangeToResource(it)
                }
            }
        }
    }

    fun setActiveDateRange(coroutineScope: CoroutineScope, index: Int) {
        coroutineScope.launch(Dispatchers.IO) {
            val artistId = preferenceRepository.getCurrentArtistIdFlow().first()
            val type = DateRangeTypeConverter.toDateRangeType(index)
            val resource = insightResourceHelper.mapDateRangeToResource(type)
            // Tracking happens before the repository write, so the event is sent even if
            // persisting fails afterwards.
            analytics.trackInsightDateRangeChange(resource.name)
            insightRepository.setCurrentSelectedDateRange(artistId, type)
        }
    }

    fun setActiveStore(coroutineScope: CoroutineScope, index: Int) {
        coroutineScope.launch(Dispatchers.IO) {
            // The unfiltered list is used, so the index counts the all_stores entry too; an index
            // at or past the list size is ignored.
            val stores = getAllAvailableStores(excludeAllStores = false).first()
            val artistId = preferenceRepository.getCurrentArtistIdFlow().first()
            if (index >= stores.size) return@launch
            val storePosition = stores[index]
            // Tracking runs in its own child coroutine, so the store write does not wait for it.
            launch(Dispatchers.IO) {
                analytics.trackInsightStoreChange(storePosition.displayName)
            }
            insightRepository.setCurrentSelectedStore(artistId, storePosition)
        }
    }

    /**
     * Emits the fixed dateRanges list once and then completes.
     */
    fun getAllAvailableDateRanges(): Flow<List<DateRangeType>> {
        return flowOf(
            dateRanges
        )
    }
}
