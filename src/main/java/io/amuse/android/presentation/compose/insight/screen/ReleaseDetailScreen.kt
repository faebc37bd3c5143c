/*
 * Shows the insights page for one release, identified by `upc`, as a single vertically scrolling
 * column of sections. Each view model flow is collected into Compose state, and each section's
 * state and holder pair feeds a `RetryLoadingWrapper`, which shows loading, retry or content. On
 * first composition an effect asks the model to refresh and then to load every section. The header
 * and store cards retry through the caller's `refresher`, while the lower sections call their own
 * refresh method on the model. Navigation builds route strings that carry the upc, isrc or
 * playlist UUID as query arguments.
 */
package io.amuse.android.presentation.compose.insight.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.patrykandpatrick.vico.compose.chart.Chart
import com.patrykandpatrick.vico.compose.chart.line.lineChart
import com.patrykandpatrick.vico.compose.chart.scroll.rememberChartScrollSpec
import com.patrykandpatrick.vico.compose.m2.style.m2ChartStyle
import com.patrykandpatrick.vico.compose.style.ProvideChartStyle
import com.patrykandpatrick.vico.core.entry.FloatEntry
import com.patrykandpatrick.vico.core.entry.entryModelOf
import io.amuse.android.R
import io.amuse.android.presentation.compose.component.InsightItemList
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.component.RotatedBarChartEntry
import io.amuse.android.presentation.compose.component.LoadingType
import io.amuse.android.presentation.compose.component.RetryLoadingWrapper
import io.amuse.android.presentation.compose.component.RotatedBarChart
import io.amuse.android.presentation.compose.insight.component.AmuseListHeader
import io.amuse.android.presentation.compose.insight.component.DetailSummaryHeader
import io.amuse.android.presentation.compose.insight.component.DistributorCard
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsReleaseDetailViewModel
import io.amuse.android.presentation.compose.models.DetailHeaderSummaryHolder
import io.amuse.android.presentation.compose.models.StoreTrendCardHolder
import kotlinx.coroutines.CoroutineScope

/**
 * The model defaults to the Hilt-provided instance, and the scroll state defaults to a remembered
 * one, so a caller can pass its own to keep or drive the scroll position. `refresher` receives
 * this composition's coroutine scope, so the work it starts is cancelled when the screen leaves
 * composition.
 */
@Composable
fun ReleaseDetailScreen(
    model: InsightsReleaseDetailViewModel = hiltViewModel(),
    state: ScrollState = rememberScrollState(),
    navController: NavController,
    upc: String,
    refresher: (CoroutineScope) -> Unit,
) {
    // The same scope instance survives recompositions, which makes it a stable key for the effect
    // below and a stable key for the remembered retry lambdas.
    val coroutineScope = rememberCoroutineScope()
    val detailHeaderSummary by model.headerSummaryStateFlow.collectAsState()
    val storeCards by model.trendStoreCardsStateFlow.collectAsState()
    // This flow is collected with an explicit initial value of false, so the store cards row stays
    // hidden until the flow emits true.
    val showAllStores by model.isAllStoresState().collectAsState(initial = false)
    val tracks by model.releaseTracksStateFlow.collectAsState()
    val countries by model.releaseCountriesStateFlow.collectAsState()
    val playlists by model.playlistsStateFlow.collectAsState()
    val sourceOfStreams by model.sourceOfStreamsState.collectAsState()
    val timeseries by model.timeseriesStateFlow.collectAsState()

    // The key is the remembered scope, so this block runs once when the screen enters composition,
    // not on every recomposition. `refreshFirstTime` is called before `loadAllRequired`, and both
    // receive the effect's own scope.
    LaunchedEffect(coroutineScope) {
        model.refreshFirstTime(this, upc)
        model.loadAllRequired(this, upc)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The retry lambda is remembered with `refresher` and the scope as keys, so the same
        // lambda instance is reused until either of them changes.
        RetryLoadingWrapper(
            detailHeaderSummary.state,
            loadingType = LoadingType.RECT,
            onRetryClicked = remember(refresher, coroutineScope) { { refresher(coroutineScope) } },
        ) {
            // The holder must already be a `DetailHeaderSummaryHolder` when content is shown, or
            // the cast throws. For example, tapping with upc "123" navigates to
            // "information_detail?upc=123".
            DetailSummaryHeader(
                detailHeaderSummary.holder as DetailHeaderSummaryHolder,
                { navController.navigate("information_detail?upc=${upc}") },
            )
        }

        if (showAllStores) {
            RetryLoadingWrapper(
                storeCards.state,
                loadingType = LoadingType.HORIZONTAL_CARD_LIST,
                onRetryClicked = remember(refresher, coroutineScope) { { refresher(coroutineScope) } },
            ) {
                // An empty list draws nothing here, so no padded empty row takes up space.
                if ((storeCards.holder as List<StoreTrendCardHolder>).isNotEmpty()) {
                    // This row has its own remembered horizontal scroll state, which is
                    // independent of the outer vertical `state`.
                    Row(
                        modifier = Modifier
                            .horizontalScroll(rememberScrollState())
                            .padding(start = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        (storeCards.holder as List<StoreTrendCardHolder>).forEach {
                            DistributorCard(it)
                        }
                    }
                }
            }
        }
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The 48dp spacers that repeat below separate the sections by the same gap.
            Spacer(modifier = Modifier.height(48.dp))
            // This value is used only to decide whether the "view details" link is shown; an empty
            // series hides it.
            val timeseriesData = timeseries.holder as List<*>

            AmuseListHeader(
                header = stringResource(R.string.amuse_app_insights_daily),
                isDetailNavigationVisible = timeseriesData.isNotEmpty(),
                onDetailClicked = { navController.navigate("timeseries_detail?upc=${upc}") },
                linkText = stringResource(R.string.amuse_app_insights_view_details),
            )
            // Retrying here reloads only the time series through the model, not the whole page.
            RetryLoadingWrapper(
                timeseries.state,
                onRetryClicked = { model.refreshTimeseries(coroutineScope, upc) },
            ) {
                ProvideChartStyle(m2ChartStyle()) {
                    // The chart is fixed at 75dp high across the full width, with its own
                    // scrolling turned off.
                    Chart(
                        chart = lineChart(),
                        model = entryModelOf(timeseries.holder as List<FloatEntry>),
                        modifier = Modifier.height(75.dp).fillMaxWidth(),
                        chartScrollSpec = rememberChartScrollSpec(isScrollEnabled = false),
                    )
                }
            }
            Spacer(modifier = Modifier.height(48.dp))
            // Whether the list is empty decides whether the header offers the link to the full
            // track list.
            val tracksData = tracks.holder as List<ItemHolder>
            AmuseListHeader(
                header = stringResource(R.string.amuse_app_insights_tracks_by_streams),
                isDetailNavigationVisible = tracksData.isNotEmpty(),
                onDetailClicked = { navController.navigate("see_all_tracks?upc=${upc}") },
            )
            RetryLoadingWrapper(
                tracks.state,
                loadingType = LoadingType.VERTICAL_TOP_LIST,
                onRetryClicked = { model.refreshTracks(coroutineScope, upc) },
            ) {
                // The click lambda is remembered with `navController` as its key and navigates by
                // the clicked item's isrc, for example "track_detail?isrc=ABC".
                InsightItemList(
                    modifier = Modifier.fillMaxSize(),
                    items = tracks.holder as List<ItemHolder>,
                    onClick = remember(navController) { { navController.navigate("track_detail?isrc=${it.isrc}") } },
                    isPlayList = false,
                    showImage = true,
                )
            }

            Spacer(modifier = Modifier.height(48.dp))
            val countriesData = countries.holder as List<*>

            AmuseListHeader(
                header = stringResource(R.string.amuse_app_insights_countries),
                isDetailNavigationVisible = countriesData.isNotEmpty(),
                onDetailClicked = { navController.navigate("see_all_countries?upc=${upc}") },
            )
            RetryLoadingWrapper(
                countries.state,
                loadingType = LoadingType.VERTICAL_TOP_LIST,
                onRetryClicked = { model.refreshCountries(coroutineScope, upc) },
            ) {
                // No `onClick` and no images are passed, so country rows cannot be tapped; the
                // full list is reached only through the header link.
                InsightItemList(
                    modifier = Modifier.fillMaxSize(),
                    items = countries.holder as List<ItemHolder>,
                    isPlayList = false,
                    showImage = false,
                )
            }

            Spacer(modifier = Modifier.height(48.dp))
            val playlistStreams = playlists.holder as List<ItemHolder>

            AmuseListHeader(
                header = stringResource(R.string.amuse_app_insights_playlists),
                isDetailNavigationVisible = playlistStreams.isNotEmpty(),
                onDetailClicked = { navController.navigate("see_all_playlist?upc=${upc}") },
            )
            RetryLoadingWrapper(
                playlists.state,
                loadingType = LoadingType.VERTICAL_TOP_LIST,
                onRetryClicked = { model.refreshPlaylists(coroutineScope, upc) },
            ) {
                // Tapping a playlist uses the same `information_detail` route as the header but
                // passes `playlistUUID` instead of `upc`.
                InsightItemList(
                    modifier = Modifier.fillMaxSize(),
                    items = playlists.holder as List<ItemHolder>,
                    onClick = remember(navController) { { navController.navigate("information_detail?playlistUUID=${it.playlistUUID}") } },
                    isPlayList = true,
                    showImage = true,
                )
            }

            Spacer(modifier = Modifier.height(48.dp))
            // This header never shows a detail link, and its click handler does nothing.
            AmuseListHeader(
                header = stringResource(R.string.amuse_app_insights_source_of_streams),
                isDetailNavigationVisible = false,
                onDetailClicked = { /*NOP*/ },
            )
            RetryLoadingWrapper(
                sourceOfStreams.state,
                onRetryClicked = { model.refreshPlaylists(coroutineScope, upc) },
            ) {
                // Entries are drawn against a fixed total of 100, not against the sum of the
                // entries.
                RotatedBarChart(
                    modifier = Modifier.fillMaxWidth(),
                    sourceOfStreams.holder as List<RotatedBarChartEntry>,
                    total = 100f,
                )
            }
            // The last spacer is 100dp, more than the 48dp gaps, which leaves room below the final
            // chart at the end of the scroll.
            Spacer(modifier = Modifier.height(100.dp))
        }
    }
}
