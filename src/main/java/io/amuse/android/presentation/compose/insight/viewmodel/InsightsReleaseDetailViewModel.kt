package io.amuse.android.presentation.compose.insight.viewmodel

import android.app.Application
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import io.amuse.android.R
import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.core.data.repository.insight.InsightReleaseRepository
import io.amuse.android.core.data.repository.insight.InsightSettingsRepository
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.models.DetailHeaderSummaryHolder
import io.amuse.android.presentation.compose.models.Trend
import io.amuse.android.presentation.compose.models.TrendHolder
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightResourceHelper
import io.amuse.android.util.hexToString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

class InsightsReleaseDetailViewModel(
    internal val application: Application,
    internal val insightOverviewRepository: InsightOverviewRepository,
    private val insightSettingsRepository: InsightSettingsRepository,
    internal val insightReleaseRepository: InsightReleaseRepository,
    private val preferenceRepository: PreferenceRepository,
    internal val insightResourceHelper: InsightResourceHelper
) : ViewModel() {

    /**
     * The initial header shows the loading string in every text field so the card can render
     * before the first response arrives.
     */
    val headerSummaryStateFlow = MutableStateFlow(
        NetworkStateHolder(
            DetailHeaderSummaryHolder(
                releaseTitle = "",
                streamsForSelectedStoreTotal = application.getString(R.string.amuse_app_insights_loading),
                streamsForPeriod = application.getString(R.string.amuse_app_insights_loading),
                countryTotal = application.getString(R.string.amuse_app_insights_loading),
                averageListenTime = application.getString(R.string.amuse_app_insights_loading),
                trendingStreams = TrendHolder(
                    percentage = 0f,
                    trend = Trend.SAME
                ),
                lastUpdated = application.getString(R.string.amuse_app_insights_loading)
            ),
            State.LOADING
        )
    )

    /**
     * The lists start empty and LOADING until their monitor emits.
     */
    val sourceOfStreamsState = MutableStateFlow(
        NetworkStateHolder(
            holder = emptyList<SourceOfStreamsTypePercentageHolder>(),
            state = State.LOADING
        )
    )

    val trendStoreCardsStateFlow = MutableStateFlow(
        NetworkStateHolder(
            holder = emptyList<TrendingStoreCardHolder>(),
            state = State.LOADING
        )
    )

    val releaseTracksStateFlow = MutableStateFlow(
        NetworkStateHolder(
            holder = emptyList<ReleaseTrackHolder>(),
            state = State.LOADING
        )
    )

    val releaseCountriesStateFlow = MutableStateFlow(
        NetworkStateHolder(
            holder = emptyList<ReleaseCountryHolder>(),
            state = State.LOADING
        )
    )

    val playlistsStateFlow = MutableStateFlow(
        NetworkStateHolder(
            holder = emptyList<PlaylistHolder>(),
            state = State.LOADING
        )
    )

    val timeseriesStateFlow = MutableStateFlow(
        NetworkStateHolder(
            holder = emptyList<TimeseriesHolder>(),
            state = State.LOADING
        )
    )

    /**
     * Refresh states start as SUCCESS, not LOADING, so no spinner shows before a refresh is
     * actually started.
     */
    val playlistRefreshState = MutableStateFlow(State.SUCCESS)
    val artistTracksRefreshState = MutableStateFlow(State.SUCCESS)
    /**
     * Fed by monitorIsCurrentlyAllStores and read by the header and track mappers when they build
     * labels.
     */
    private val allStoresState = MutableStateFlow<Boolean>(false)

    /**
     * The name is private and only set by mapToSourceOfStreamType. The colour is an ARGB hex
     * string.
     */
    sealed class SourceOfStreamsType(private val name: String, val color: String) {
        class Algorithmic(name: String, color: String) : SourceOfStreamsType(name, color)
        class Editorial(name: String, color: String) : SourceOfStreamsType(name, color)
        class Organic(name: String, color: String) : SourceOfStreamsType(name, color)
        class Other(name: String, color: String) : SourceOfStreamsType(name, color)
    }

    /**
     * The outer collectLatest cancels the timeseries request for the old artist whenever the
     * current artist changes, so a stale artist's result cannot overwrite a newer one.
     */
    private fun monitorTimeSeries(scope: CoroutineScope, upc: String) {
        scope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { currentArtistId ->
                insightReleaseRepository.getTimeSeries(currentArtistId, upc)
                    .collectLatest { response ->
                        when (response.status) {
                            ResourceStatus.ERROR -> timeseriesStateFlow.emit(
                                NetworkStateHolder(
                                    holder = emptyList(),
                                    state = State.ERROR
                                )
                            )

                            ResourceStatus.LOADING -> timeseriesStateFlow.emit(
                                NetworkStateHolder(
                                    holder = emptyList(),
                                    state = State.LOADING
                                )
                            )

                            ResourceStatus.SUCCESS -> {
                                val count = 7
                                // Reversing, taking, then reversing again keeps the last `count`
                                // points and restores their original order. For 10 points p0..p9
                                // the result is p3..p9. A series of 7 or fewer points is kept
                                // unchanged, and a null value gives an empty list.
                                timeseriesStateFlow.emit(
                                    NetworkStateHolder(
                                        holder = response.value?.asReversed()
                                            ?.take(count)
                                            ?.reversed() ?: emptyList(),
                                        state = State.SUCCESS
                                    )
                                )
                            }
                        }
                    }
            }
        }
    }

    /**
     * Both the ERROR and LOADING branches emit placeholder labels, so the header keeps its layout
     * while it has no data.
     */
    private fun monitorSummaryHeader(scope: CoroutineScope, upc: String) {
        scope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { currentArtistId ->
                insightReleaseRepository.getSummary(currentArtistId, upc)
                    .collectLatest { response ->
                        when (response.status) {
                            // The label strings in the streamsForPeriod and countryTotal fields
                            // are swapped compared with the SUCCESS branch. They are kept as they
                            // stand.
                            ResourceStatus.ERROR -> headerSummaryStateFlow.emit(
                                NetworkStateHolder(
                                    holder = DetailHeaderSummaryHolder(
                                        releaseTitle = "",
                                        streamsForSelectedStoreTotal = application.getString(R.string.amuse_app_insights_loading),
                                        streamsForPeriod = application.getString(R.string.amuse_app_insights_country_total),
                                        countryTotal = application.getString(R.string.amuse_app_insights_streams_for_period),
                                        averageListenTime = application.getString(R.string.amuse_app_insights_average_listen_time),
                                        trendingStreams = TrendHolder(
                                            percentage = 0f,
                                            trend = Trend.SAME
                                        ),
                                        lastUpdated = application.getString(R.string.amuse_app_insights_last_updated)
                                    ),
                                    state = State.ERROR
                                )
                            )

                            ResourceStatus.LOADING -> headerSummaryStateFlow.emit(
                                NetworkStateHolder(
                                    holder = DetailHeaderSummaryHolder(
                                        releaseTitle = "",
                                        streamsForSelectedStoreTotal = application.getString(R.string.amuse_app_insights_loading),
                                        streamsForPeriod = application.getString(R.string.amuse_app_insights_country_total),
                                        countryTotal = application.getString(R.string.amuse_app_insights_streams_for_period),
                                        averageListenTime = application.getString(R.string.amuse_app_insights_average_listen_time),
                                        trendingStreams = TrendHolder(
                                            percentage = 0f,
                                            trend = Trend.SAME
                                        ),
                                        lastUpdated = application.getString(R.string.amuse_app_insights_last_updated)
                                    ),
                                    state = State.LOADING
                                )
                            )

                            ResourceStatus.SUCCESS -> {
                                // asReversed() gives a reversed view and take() keeps the first
                                // numberOfDaysFor28Days() entries of it. These are the last
                                // entries of the original series, newest first if the series is
                                // stored oldest first. A series shorter than that count is taken
                                // whole.
                                val last28DaysTimeseries = response.value?.timeseries?.asReversed()
                                    ?.take(numberOfDaysFor28Days())
                                headerSummaryStateFlow.emit(
                                    NetworkStateHolder(
                                        holder = DetailHeaderSummaryHolder(
                                            releaseTitle = response.value?.release_title.orDefault(),
                                            streamsForSelectedStoreTotal = if (allStoresState.value) {
                                                response.value?.selected_store_total.getStreamsString(
                                                    application.getString(R.string.amuse_app_insights_all_stores),
                                                    application
                                                )
                                            } else {
                                                response.value?.selected_store_total.getStreamsString(
                                                    getStoreAndCountryTitle = response.value?.selected_store.orDefault(),
                                                    application = application
                                                )
                                            },
                                            streamsForPeriod = response.value?.stream_total.getStreamsString(
                                                application.getString(R.string.amuse_app_insights_streams_for_period),
                                                application
                                            ),
                                            countryTotal = response.value?.total_countries.getCountryString(
                                                application.getString(R.string.amuse_app_insights_country_total),
                                                application
                                            ),
                                            averageListenTime = response.value?.average_listen_time.getAverageListenTimeString(
                                                response.value?.duration.orDefault(),
                                                application = application
                                            ),
                                            trendingStreams = last28DaysTimeseries?.let {
                                                timeseries -> TrendHolder(
                                                    percentage = response.value?.stream_total.getTrending28DaysPercentage(
                                                        last28DaysTimeseries = timeseries
                                                    ),
                                                    trend = response.value?.stream_total.getTrending28Days(
                                                        last28DaysTimeseries = timeseries
                                                    )
                                                )
                                            } ?: TrendHolder(
                                                percentage = 0f,
                                                trend = Trend.SAME
                                            ),
                                            lastUpdated = response.value?.date_range?.max
                                                .toFormattedLastUpdated(
                                                    date = response.value?.timestamp.orEmpty(),
                                                    application = application
                                                )
                                        ),
                                        state = State.SUCCESS
                                    )
                                )
                            }
                        }
                    }
            }
        }
    }

    /**
     * Percentages are computed against the totalStreams in the response. A null response or null
     * streamTypes gives an empty list.
     */
    private fun monitorSourceOfStreams(scope: CoroutineScope, upc: String) {
        scope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { currentArtistId ->
                insightReleaseRepository.getSourceOfStreams(currentArtistId, upc)
                    .collectLatest { response ->
                        when (response.status) {
                            ResourceStatus.ERROR -> sourceOfStreamsState.emit(
                                NetworkStateHolder(
                                    holder = emptyList(),
                                    state = State.ERROR
                                )
                            )

                            ResourceStatus.LOADING -> sourceOfStreamsState.emit(
                                NetworkStateHolder(
                                    holder = emptyList(),
                                    state = State.LOADING
                                )
                            )

                            // Each null along the chain falls back to an empty list, so SUCCESS
                            // always carries a non-null list.
                            ResourceStatus.SUCCESS -> sourceOfStreamsState.emit(
                                NetworkStateHolder(
                                    holder = response.value?.let { returnedSourceOfStreams ->
                                        returnedSourceOfStreams.streamTypes
                                            ?.getListOfSourceOfStreamsWithPercentages(
                                                application = application,
                                                totalStreams = returnedSourceOfStreams.totalStreams
                                            ) ?: emptyList()
                                    } ?: emptyList(),
                                    state = State.SUCCESS
                                )
                            )
                        }
                    }
            }
        }
    }

    /**
     * This restarts per artist like the other monitors. A null response value yields an empty card
     * list with SUCCESS, not an error.
     */
    private fun monitorAllStoresTrendCards(scope: CoroutineScope, upc: String) {
        scope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { currentArtistId ->
                insightReleaseRepository.getSelectedStores(currentArtistId, upc)
                    .collectLatest { response ->
                        when (response.status) {
                            ResourceStatus.ERROR -> trendStoreCardsStateFlow.emit(
                                NetworkStateHolder(
                                    holder = emptyList(),
                                    state = State.ERROR
                                )
                            )

                            ResourceStatus.LOADING -> trendStoreCardsStateFlow.emit(
                                NetworkStateHolder(
                                    holder = emptyList(),
                                    state = State.LOADING
                                )
                            )

                            ResourceStatus.SUCCESS -> {
                                // Null store entries are removed before mapping. Cards are ordered
                                // by title so the order does not depend on the order of the
                                // response.
                                val trendingStoreHolders = response.value?.filterNotNull()?.map {
                                    it.mapToTrendingStoreCardHolder(insightResourceHelper)
                                }?.sortedBy { it.title }
                                trendStoreCardsStateFlow.emit(
                                    NetworkStateHolder(
                                        holder = trendingStoreHolders ?: emptyList(),
                                        state = State.SUCCESS
                                    )
                                )
                            }

                        }

                    }
            }
        }
    }

    /**
     * The whole track list is rebuilt on every emission of getTracks for the current artist.
     */
    private fun monitorTopReleaseTracks(scope: CoroutineScope, upc: String) {
        scope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { currentArtistId ->
                insightReleaseRepository.getTracks(currentArtistId, upc)
                    .collectLatest { response ->
                        when (response.status) {
                            ResourceStatus.ERROR -> releaseTracksStateFlow.emit(
                                NetworkStateHolder(
                                    holder = emptyList<ReleaseTrackHolder>(),
                                    state = State.ERROR
                                )
                            )

                            ResourceStatus.LOADING -> releaseTracksStateFlow.emit(
                                NetworkStateHolder(
                                    holder = emptyList<ReleaseTrackHolder>(),
                                    state = State.LOADING
                                )
                            )

                            ResourceStatus.SUCCESS -> {
                                val releaseTrackHolders =
                                    response.value?.entry?.mapNotNull { trackEntry ->
                                        if (trackEntry?.streamTotal != null &&
                                            trackEntry.streamTotal > 0 &&
                                            trackEntry.isrc != null &&
                                            trackEntry.trackTitle != null
                                        ) {
                                            ReleaseTrackHolder(
                                                trackId = trackEntry.isrc,
                                                trackTitle = trackEntry.trackTitle,
                                                streamsForSelectedStoreTotal = if (allStoresState.value.not()) {
                                                    trackEntry.trackTitle?.getStreamsString(
                                                        getStoreAndCountryTitle = response.value?.selectedStore.orDefault(),
                                                        application = application
                                                    )
                                                } else {
                                                    trackEntry.trackTitle?.getStreamsString(
                                                        getStoreAndCountryTitle = application.getString(R.string.amuse_app_insights_all_stores),
                                                        application = application
                                                    )
                                                },
                                                streamsForPeriod = trackEntry.streamTotal
                                                    .getUpdateTotalString(application = application),
                                                streamsPeriod = 30.getStreamsPeriod(application = application),
                                                timeseries = trackEntry.timeseries?.mapNotNull { trackTimeseriesEntryItem ->
                                                    trackTimeseriesEntryItem?.mapToTrackTimeseriesItemHolder()
                                                } ?: emptyList()
                                            )
                                        } else {
                                            null
                                        }
                                    }

                                releaseTracksStateFlow.emit(
                                    NetworkStateHolder(
                                        holder = releaseTrackHolders.orEmpty(),
                                        state = State.SUCCESS
                                    )
                                )
                            }
                        }
                    }
            }
        }
    }

    private fun monitorCountries(scope: CoroutineScope, upc: String) {
        scope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { currentArtistId ->
                insightReleaseRepository.getCountries(currentArtistId, upc)
                    .collectLatest { response ->
                        when (response.status) {
                            ResourceStatus.ERROR -> releaseCountriesStateFlow.emit(
                                NetworkStateHolder(
                                    holder = emptyList<ReleaseCountryHolder>(),
                                    state = State.ERROR
                                )
                            )

                            ResourceStatus.LOADING -> releaseCountriesStateFlow.emit(
                                NetworkStateHolder(
                                    holder = emptyList<ReleaseCountryHolder>(),
                                    state = State.LOADING
                                )
                            )

                            ResourceStatus.SUCCESS -> {
                                val originalReleaseCountryHolders = response.value?.countries?.mapNotNull { countryEntry ->
                                    countryEntry?.mapToReleaseCountryHolder()
                                }?.sortedByDescending { it.streams }
                                // Countries come sorted by streams descending, so take() keeps the
                                // highest-streaming ones. With 5 countries and a limit of 3, the
                                // top three are kept here and the last two go to otherCountries.
                                val firstCountries = originalReleaseCountryHolders?.take(
                                    FIRST_3_COUNTRIES
                                )
                                // Countries past the top ones are summed into an extra "other" entry
                                val otherCountries =
                                    originalReleaseCountryHolders?.drop(FIRST_3_COUNTRIES)?.map { mapFrom ->
                                        mapFrom.copy(isOtherCountry = true)
                                    }
                                releaseCountriesStateFlow.emit(
                                    NetworkStateHolder(
                                        holder = if (otherCountries?.isNotEmpty() == true) ((firstCountries?.plus(
                                            ReleaseCountryHolder(
                                                countryCode = "OTHER_CTY",
                                                country = application.getString(R.string.amuse_app_insights_other),
                                                streams = otherCountries.sumOf { it.streams }
                                            )
                                        ) ?: emptyList()) + (otherCountries)) else firstCountries
                                            ?: emptyList(),
                                        state = State.SUCCESS
                                    )
                                )
                            }
                        }
                    }
            }
        }
    }

    /**
     * Null playlist entries are skipped, and a null response gives an empty SUCCESS list.
     */
    private fun monitorPlaylists(scope: CoroutineScope, upc: String) {
        scope.launch(Dispatchers.IO) {
            preferenceRepository.getCurrentArtistIdFlow().collectLatest { currentArtistId ->
                insightReleaseRepository.getPlaylists(currentArtistId, upc)
                    .collectLatest { response ->
                        when (response.status) {
                            ResourceStatus.ERROR -> playlistsStateFlow.emit(
                                NetworkStateHolder(
                                    holder = emptyList(),
                                    state = State.ERROR
                                )
                            )

                            ResourceStatus.LOADING -> playlistsStateFlow.emit(
                                NetworkStateHolder(
                                    holder = emptyList(),
                                    state = State.LOADING
                                )
                            )

                            ResourceStatus.SUCCESS -> {
                                playlistsStateFlow.emit(
                                    NetworkStateHolder(
                                        holder = response.value?.entry?.mapNotNull { trackEntry ->
                                            trackEntry?.mapToPlaylistHolder()
                                        } ?: emptyList(),
                                        state = State.SUCCESS
                                    )
                                )
                            }
                        }
                    }
            }
        }
    }

    /**
     * The artist id is read once through first(), so this refresh does not follow later artist
     * changes, unlike the monitor* collectors.
     */
    private fun monitorWhenWeRefreshPlaylists(scope: CoroutineScope, upc: String) {
        scope.launch(Dispatchers.IO) {
            val currentArtistId = preferenceRepository.getCurrentArtistIdFlow().first()
            insightReleaseRepository.prepareAndPersistReleasePlaylists(currentArtistId, upc)
                .collectLatest { response ->
                    when (response.status) {
                        ResourceStatus.ERROR -> playlistRefreshState.emit(State.ERROR)

                        ResourceStatus.LOADING -> playlistRefreshState.emit(State.LOADING)

                        ResourceStatus.SUCCESS -> {
                            playlistRefreshState.emit(State.SUCCESS)
                        }
                    }
                }
        }
    }

    /**
     * The store setting is tied to the artist at launch time and is not re-resolved if the artist
     * changes. Although suspend, this only launches and returns.
     */
    private suspend fun monitorIsCurrentlyAllStores(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            insightSettingsRepository.currentSelectedStore(
                artistId = preferenceRepository.getCurrentArtistIdFlow().first()
            ).collectLatest { storeSetting ->
                allStoresState.emit(
                    storeSetting?.isAllStores.orDefaultBoolean()
                )
            }
        }
    }

    /**
     * Like the playlist refresh, this uses the artist id only as it was at launch.
     */
    private fun monitorWhenWeRefreshTracks(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            val currentArtistId = preferenceRepository.getCurrentArtistIdFlow().first()
            insightOverviewRepository.prepareAndPersistTracks(currentArtistId).collectLatest { response ->
                when (response.status) {
                    ResourceStatus.ERROR -> artistTracksRefreshState.emit(State.ERROR)

                    ResourceStatus.LOADING -> artistTracksRefreshState.emit(State.LOADING)

                    ResourceStatus.SUCCESS -> {
                        artistTracksRefreshState.emit(State.SUCCESS)
                    }
                }
            }
        }
    }

    /**
     * Every monitor launches a child of this one coroutine, so cancelling coroutineScope stops all
     * of them together. Their launch order does not decide which finishes first.
     */
    fun loadAllRequired(coroutineScope: CoroutineScope, upc: String) {
        coroutineScope.launch(Dispatchers.IO) {
            // Passing `this` makes the monitors children of this launch, not siblings in
            // coroutineScope.
            monitorWhenWeRefreshTracks(this)
            monitorSummaryHeader(this, upc)
            monitorIsCurrentlyAllStores(this)
            monitorAllStoresTrendCards(this, upc)
            monitorTimeSeries(this, upc)
            monitorTopReleaseTracks(this, upc)
            monitorWhenWeRefreshPlaylists(this, upc)
            monitorCountries(this, upc)
            monitorPlaylists(this, upc)
            monitorSourceOfStreams(this, upc)
        }
    }

    /**
     * This exposes the mutable flow itself, so callers can also write to it.
     */
    fun isAllStoresState() = allStoresState

    /**
     * This refreshes both release data and the artist's tracks. The tracks refresh stamps
     * lastRequestTimestamp_tracks with the current time.
     */
    fun refresh(coroutineScope: CoroutineScope, upc: String) {
        coroutineScope.launch(Dispatchers.IO) {
            val artistId = preferenceRepository.getCurrentArtistIdFlow().first()
            insightReleaseRepository.refresh(
                artistId,
                upc
            )
            insightOverviewRepository.refresh(
                id = artistId
            ) {
                // Refreshes only stamp the request time. Whether a fetch is due is decided inside
                // the repository.
                copy(
                    lastRequestTimestamp_tracks = System.currentTimeMillis()
                )
            }
        }
    }

    fun refreshPlaylists(coroutineScope: CoroutineScope, upc: String) {
        coroutineScope.launch(Dispatchers.IO) {
            val artistId = preferenceRepository.getCurrentArtistIdFlow().first()
            insightReleaseRepository.refresh(
                artistId,
                upc
            ) {
                copy(
                    lastRequestTimestamp_playlists = System.currentTimeMillis()
                )
            }
        }
    }

    fun refreshTimeseries(coroutineScope: CoroutineScope, upc: String) {
        coroutineScope.launch(Dispatchers.IO) {
            val artistId = preferenceRepository.getCurrentArtistIdFlow().first()
            insightReleaseRepository.refresh(
                artistId,
                upc
            ) {
                // Both timeseries timestamps get separate currentTimeMillis() calls, so they may
                // differ by a few milliseconds.
                copy(
                    lastRequestTimestamp_timeseries = System.currentTimeMillis(),
                    lastTimeseriesUpdatedTimestamp = System.currentTimeMillis()
                )
            }
        }
    }

    fun refreshCountries(coroutineScope: CoroutineScope, upc: String) {
        coroutineScope.launch(Dispatchers.IO) {
            val artistId = preferenceRepository.getCurrentArtistIdFlow().first()
            insightReleaseRepository.refresh(
                artistId,
                upc
            ) {
                copy(
                    lastRequestTimestamp_countries = System.currentTimeMillis()
                )
            }
        }
    }

    /**
     * A full refresh runs only when hasStaleData returns false. It launches a second coroutine in
     * the same scope.
     */
    fun refreshFirstTime(coroutineScope: CoroutineScope, upc: String) {
        coroutineScope.launch(Dispatchers.IO) {
            val artistId = preferenceRepository.getCurrentArtistIdFlow().first()
            val hasStale = insightReleaseRepository.hasStaleData(
                artistId,
                upc
            )

            // This deliberately follows the negated result as it stands.
            if (hasStale.not()) {
                refresh(
                    coroutineScope = coroutineScope,
                    upc = upc
                )
            }
        }
    }

    /**
     * This stamps the tracks timestamp on the release repository, while refresh() stamps it on the
     * overview repository.
     */
    fun refreshTracks(coroutineScope: CoroutineScope, upc: String) {
        coroutineScope.launch(Dispatchers.IO) {
            val artistId = preferenceRepository.getCurrentArtistIdFlow().first()
            insightReleaseRepository.refresh(
                currentUserId = artistId,
                upc = upc
            ) {
                copy(
                    lastRequestTimestamp_tracks = System.currentTimeMillis()
                )
            }

        }
    }

    /**
     * Matching compares against localized strings, so the types in the response must already be in
     * the current locale's wording. Any text that matches none of them, including unknown types,
     * is treated as Organic.
     */
    fun String.mapToSourceOfStreamType(): SourceOfStreamsType {
        // Colours are stored as hex strings of the ARGB int, through hexToString.
        return if (this == application.getString(R.string.amuse_app_insights_source_of_streams_type_other)) SourceOfStreamsType.Other(
            name = this,
            color = MixTapeColors.onSurfaceMuted1.toArgb().hexToString()
        ) else if (this == application.getString(R.string.amuse_app_insights_source_of_streams_type_algorithmic)) {
            SourceOfStreamsType.Algorithmic(
                name = this,
                color = Color(
                    ContextCompat.getColor(
                        application,
                        R.color.onSurface
                    )
                ).toArgb().hexToString()
            )
        } else if (this == application.getString(R.string.amuse_app_insights_source_of_streams_type_editorial)) {
            SourceOfStreamsType.Editorial(
                name = this,
                color = MixTapeColors.accent4.toArgb().hexToString()
            )
        } else {
            SourceOfStreamsType.Organic(
                name = this,
                color = Color(
                    ContextCompat.getColor(
                        application,
                        R.color.primary
                    )
                ).toArgb().hexToString()
            )
        }
    }
}
