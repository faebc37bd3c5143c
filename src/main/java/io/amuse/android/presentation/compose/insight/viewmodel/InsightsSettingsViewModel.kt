/*
 * Holds the insight settings screen's state: the current artist's selected store and date range,
 * and whether that artist's releases and session let insights be shown. Callers pass their own
 * CoroutineScope, and the monitor methods start IO collectors that follow the current artist id
 * from preferences and copy repository values into the public MutableStateFlows. refreshFirstTime
 * seeds store settings for an artist that has none. setActiveDateRange and setActiveStore turn a
 * list position into a saved selection, which the collectors then copy back into state.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import io.amuse.android.R
import io.amuse.android.core.data.repository.ArtistRepository
import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.core.data.repository.ReleaseRepository
import io.amuse.android.core.data.repository.UserSessionRepository
import io.amuse.android.core.data.repository.insight.InsightSettingsRepository
import io.amuse.android.data.cache.converter.DateRangeTypeConverter
import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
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
    private val insightSettingsRepository: InsightSettingsRepository,
    private val userSessionRepository: UserSessionRepository,
    private val artistRepository: ArtistRepository,
    private val preferenceRepository: PreferenceRepository,
    private val analytics: AppAnalytics,
    val insightResourceHelper: InsightResourceHelper,
) : ViewModel() {

    /**
     * This order is what the UI receives through allAvailableDateRanges, but setActiveDateRange
     * turns a position into a type with DateRangeTypeConverter rather than by indexing this list.
     */
    private val dateRanges = listOf(
        DateRangeType.ALL_TIME,
        DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS,
        DateRangeType.TWENTYEIGHT_DAYS,
        DateRangeType.SEVEN_DAYS
    )

    /**
     * Stays LOADING until the first computed state has gone through the 500 ms delay in
     * monitorHasNeededInsightsState.
     */
    val hasNeededInsightState = MutableStateFlow(InsightState.LOADING)
    val currentStoreState = MutableStateFlow<InsightStoreEntity?>(null)
    val currentDateRangeState = MutableStateFlow<DateRangeType>(DateRangeType.TWENTYEIGHT_DAYS)
    /**
     * Set only when an artist reaches ALL_GOOD and never reset, so it keeps the last such artist
     * after a later state is not ALL_GOOD.
     */
    val currentArtistId = MutableStateFlow(0L)
    /**
     * Starts from the same 28-day default as currentDateRangeState, and the date-range collector
     * updates both together.
     */
    val currentDateRangeStateResource =
        MutableStateFlow(insightResourceHelper.mapDateRangeToResource(DateRangeType.TWENTYEIGHT_DAYS))

    private fun monitorCurrentSelectedDateRangeType(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            // collectLatest cancels the inner collection when the artist id changes, so the
            // previous artist's range cannot overwrite the new artist's state.
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { artistId ->
                insightSettingsRepository.currentSelectedDateRangeType(artistId)
                    .collectLatest {
                        currentDateRangeState.value = it
                        currentDateRangeStateResource.value =
                            insightResourceHelper.mapDateRangeToResource(it)
                    }
            }
        }
    }

    private fun monitorCurrentSelectedStore(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            // Same cancel-on-artist-change pattern as the date range, so currentStoreState always
            // follows the current artist.
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { artistId ->
                insightSettingsRepository.currentSelectedStore(artistId)
                    .collectLatest {
                        currentStoreState.value = it
                    }
            }
        }
    }

    fun artistProfile() = artistRepository.currentArtistFlow

    val allAvailableDateRanges: Flow<List<DateRangeType>>
        get() = flowOf(dateRanges)

    /**
     * With filter true the entry named "all_stores" is dropped, e.g. [all_stores, A, B] becomes
     * [A, B]; positions then differ from the unfiltered list that setActiveStore indexes.
     */
    fun getAllAvailableStores(filter: Boolean): Flow<List<InsightStoreEntity>> {
        return if (filter) {
            insightSettingsRepository.getAllStores().map { result ->
                result.filter { it.internalName != "all_stores" }
            }
        } else {
            insightSettingsRepository.getAllStores()
        }
    }

    fun monitorHasNeededInsightsState(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            // Artist id 0 is skipped, so no state is computed until a real artist is chosen.
            preferenceRepository.getCurrentArtistIdFlow()
                .filter { it != 0L }
                .collectLatest { artistId ->
                    return@collectLatest combine(
                        releaseRepository.getReleasesFromDbFlow(artistId),
                        userSessionRepository.getAuthSessionFlow().filterNotNull()
                    ) { releases, authSession ->
                        // Sessions with an empty access cookie produce no state
                        return@combine if (authSession.accessCookie?.isEmpty() == true) {
                            null
                        } else {
                            // A null release list counts as having no releases.
                            val hasReleases = releases?.isNotEmpty() == true
                            val hasActiveReleases =
                                releases?.any { it.status == ReleaseStatus.RELEASED } == true
                            // first() takes one value each time combine runs, so a change in
                            // insight availability alone does not recompute the state; only new
                            // releases or session values do.
                            val hasInsightStatistics =
                                insightSettingsRepository.isInsightsAvailable(artistId).first()
                            // The checks run in order, so an artist whose releases are all
                            // unpublished gets RELEASE_NOT_PUBLISHED even if statistics are also
                            // missing.
                            when {
                                !hasReleases -> InsightState.NO_RELEASE
                                !hasActiveReleases -> InsightState.RELEASE_NOT_PUBLISHED
                                !hasInsightStatistics -> InsightState.NO_INSIGHT_STATISTICS
                                else -> InsightState.ALL_GOOD
                            }
                        }
                    }.filterNotNull().collectLatest { hasNeededState ->
                        if (hasNeededState == InsightState.ALL_GOOD) {
                            currentArtistId.value = artistId
                        }
                        // Inside collectLatest, a newer state arriving within 500 ms cancels this
                        // one, so only the last state of a quick burst is published.
                        delay(500)
                        hasNeededInsightState.value = hasNeededState
                    }
                }
        }
    }

    fun monitorSettings(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            // Both calls launch into the caller's scope and return at once, so the collectors run
            // for as long as coroutineScope lives, not for this launch.
            monitorCurrentSelectedStore(coroutineScope)
            monitorCurrentSelectedDateRangeType(coroutineScope)
        }
    }

    fun refreshFirstTime(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            val artistId = preferenceRepository.getCurrentArtistIdFlow().first()
            val result = insightSettingsRepository.hasSettings(artistId)
            // Stores are written only for an artist without settings, and the localized "all
            // stores" label is passed along for that entry.
            if (!result) {
                insightSettingsRepository.prepareAndPersistStores(
                    artistId,
                    application.getString(R.string.amuse_app_insights_all_stores)
                )
            }
        }
    }

    fun setActiveDateRange(coroutineScope: CoroutineScope, position: Int) {
        coroutineScope.launch(Dispatchers.IO) {
            val artistId: Long = preferenceRepository.getCurrentArtistIdFlow().first()
            // The analytics name comes from the resource mapping of the converted type, not from
            // the raw position.
            val dateRangeType = DateRangeTypeConverter.toDateRangeType(position)
            analytics.trackInsightDateRangeChange(
                insightResourceHelper.mapDateRangeToResource(dateRangeType).name
            )
            insightSettingsRepository.setCurrentSelectedDateRange(artistId, dateRangeType)
        }
    }

    fun setActiveStore(coroutineScope: CoroutineScope, position: Int) {
        coroutineScope.launch(Dispatchers.IO) {
            val availableStores: List<InsightStoreEntity> =
                getAllAvailableStores(false).first()
            val artistId: Long = preferenceRepository.getCurrentArtistIdFlow().first()
            // A position at or past the end, e.g. 5 with 4 stores, is ignored and nothing is saved
            // or tracked.
            if (position >= availableStores.size) {
                return@launch
            }

            val insightStoreEntity = availableStores[position]
            // Tracking runs in a child coroutine, so saving the selection does not wait for it.
            launch(Dispatchers.IO) {
                analytics.trackInsightStoreChange(insightStoreEntity.displayName)
            }
            insightSettingsRepository.setCurrentSelectedStore(artistId, insightStoreEntity)
        }
    }
}
