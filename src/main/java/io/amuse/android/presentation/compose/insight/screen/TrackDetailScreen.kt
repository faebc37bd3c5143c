/*
 * Shows the insight details for one track, identified by its ISRC, as a single vertically
 * scrolling column of sections. Each section reads a state flow from InsightsTrackDetailViewModel
 * and passes it to RetryLoadingWrapper, which gets the section's load state and renders the
 * section's holder as content. The initial load is started once from a LaunchedEffect. Retries
 * call either the caller's refresher, for the header and store cards, or a per-section refresh
 * method on the view model. Several sections also offer "see all" navigation routes that carry the
 * ISRC as a query argument.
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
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
import io.amuse.android.presentation.compose.component.LoadingType
import io.amuse.android.presentation.compose.component.RetryLoadingWrapper
import io.amuse.android.presentation.compose.component.RotatedBarChart
import io.amuse.android.presentation.compose.insight.component.AmuseListHeader
import io.amuse.android.presentation.compose.insight.component.DetailSummaryHeader
import io.amuse.android.presentation.compose.insight.component.DistributorCard
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsTrackDetailViewModel
import io.amuse.android.presentation.compose.models.DetailHeaderSummaryHolder
import io.amuse.android.presentation.compose.models.StoreTrendCardHolder
import io.amuse.android.presentation.compose.component.RotatedBarChartEntry
import kotlinx.coroutines.CoroutineScope

/**
 * The caller can supply its own ScrollState to read or drive the outer column's position.
 * refresher is called with this screen's remembered coroutine scope, so any work it launches is
 * tied to this composable's lifetime.
 */
@Composable
fun TrackDetailScreen(
    viewModel: InsightsTrackDetailViewModel = hiltViewModel(),
    state: ScrollState = rememberScrollState(),
    navController: NavController,
    isrc: String,
    refresher: (coroutineScope: CoroutineScope) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()

    val headerSummaryHolderState by viewModel.headerSummaryStateFlow.collectAsState()

    val trendStoreCardsState by viewModel.trendStoreCardsStateFlow.collectAsState()

    // The initial value is false, so the store-card row stays hidden until the flow from
    // isAllStoresState() emits true.
    val allStoresState by viewModel.isAllStoresState().collectAsState(false)

    val trackCountriesState by viewModel.trackCountriesStateFlow.collectAsState()

    val playlistsState by viewModel.playlistsStateFlow.collectAsState()

    val timeseriesState by viewModel.timeseriesStateFlow.collectAsState()

    val sourceOfStreamsState by viewModel.sourceOfStreamsState.collectAsState()

    // Initial loading runs in the effect's own scope
    LaunchedEffect(coroutineScope) {
        // The effect is keyed on the remembered scope, which stays the same across recompositions,
        // so loading runs once per entry into composition. Passing this hands the view model the
        // effect's scope, which is cancelled when the screen leaves composition. loadAllRequired
        // is called before refreshFirstTime.
        viewModel.loadAllRequired(this, isrc)
        viewModel.refreshFirstTime(this, isrc)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // holder is cast to DetailHeaderSummaryHolder without a check, so content must only run
        // when the header state actually holds one. Otherwise the cast throws ClassCastException.
        // A retry here reruns the whole refresher, not a header-only refresh.
        RetryLoadingWrapper(
            headerSummaryHolderState.state,
            loadingType = LoadingType.RECT,
            onRetryClicked = {
                refresher(coroutineScope)
            },
            content = {
                DetailSummaryHeader(
                    headerSummaryHolderState.holder as DetailHeaderSummaryHolder,
                    onInfoClick = {
                        navController.navigate("information_detail?isrc=$isrc")
                    }
                )
            }
        )

        if (allStoresState) {
            // The holder must be a List. An empty list renders nothing inside the wrapper rather
            // than an empty row.
            RetryLoadingWrapper(
                trendStoreCardsState.state,
                onRetryClicked = { refresher(coroutineScope) },
                loadingType = LoadingType.HORIZONTAL_CARD_LIST,
                content = {
                    if ((trendStoreCardsState.holder as List<*>).isNotEmpty()) {
                        // This row has its own horizontal scroll state, remembered inside the
                        // content lambda, so the cards scroll sideways independently of the outer
                        // vertical scroll.
                        Row(
                            modifier = Modifier
                                .horizontalScroll(rememberScrollState())
                                .padding(start = 16.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            (trendStoreCardsState.holder as List<*>).forEachIndexed { _, holder ->
                                holder as StoreTrendCardHolder
                                // The index from forEachIndexed is ignored. Each element is cast
                                // to StoreTrendCardHolder first, and any other element type
                                // throws.
                                DistributorCard(holder)
                            }
                        }
                    }
                }
            )
        }
        // The inner column adds 16dp padding around every list section. The 48dp spacers separate
        // sections, and a final 100dp spacer leaves room after the last one.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(48.dp))
            // The "view details" link is shown only when the timeseries list is non-empty. For
            // example, an empty list hides it, while any entries show it and route to the
            // timeseries detail with the ISRC.
            AmuseListHeader(
                header = stringResource(R.string.amuse_app_insights_daily),
                isDetailNavigationVisible = (timeseriesState.holder as List<*>).isNotEmpty(),
                onDetailClicked = {
                    navController.navigate("timeseries_detail?isrc=$isrc")
                },
                linkText = stringResource(R.string.amuse_app_insights_view_details)
            )
            // Unlike the header and store cards, retry here refreshes only the timeseries, using
            // the remembered scope.
            RetryLoadingWrapper(
                timeseriesState.state,
                onRetryClicked = { viewModel.refreshTimeseries(coroutineScope, isrc) },
                content = {
                    ProvideChartStyle(chartStyle = m2ChartStyle()) {
                        // The holder is treated as a List of FloatEntry and wrapped with
                        // entryModelOf. Scrolling and zooming are turned off, so the whole series
                        // is drawn at once in a fixed 75dp-high, full-width chart.
                        Chart(
                            chart = lineChart(),
                            model = entryModelOf(timeseriesState.holder as List<FloatEntry>),
                            modifier = Modifier
                                .height(75.dp)
                                .fillMaxWidth(),
                            chartScrollSpec = rememberChartScrollSpec(isScrollEnabled = false),
                            isZoomEnabled = false,
                        )
                    }
                }
            )
            Spacer(modifier = Modifier.height(48.dp))
            // Same rule as the daily header: the "see all" link appears only when the countries
            // list is non-empty.
            AmuseListHeader(
                header = stringResource(id = R.string.amuse_app_insights_countries),
                isDetailNavigationVisible = (trackCountriesState.holder as List<*>).isNotEmpty(),
                onDetailClicked = {
                    navController.navigate("see_all_countries?isrc=$isrc")
                }
            )
            // Country items are shown without a click handler or arrow, so rows are display-only
            // here. Navigation happens only through the header link.
            RetryLoadingWrapper(
                trackCountriesState.state,
                onRetryClicked = { viewModel.refreshCountries(coroutineScope, isrc) },
                loadingType = LoadingType.VERTICAL_TOP_LIST,
                content = {
                    InsightItemList(
                        modifier = Modifier.fillMaxSize(),
                        items = trackCountriesState.holder as List<ItemHolder>,
                        isClickable = false,
                        showArrow = false,
                    )
                }
            )
            Spacer(modifier = Modifier.height(48.dp))
            // The playlists link appears only when the playlist list is non-empty.
            AmuseListHeader(
                header = stringResource(R.string.amuse_app_insights_playlists),
                isDetailNavigationVisible = (playlistsState.holder as List<*>).isNotEmpty(),
                onDetailClicked = {
                    navController.navigate("see_all_playlist?isrc=$isrc")
                }
            )
            // Playlist rows are clickable. Each click navigates with the clicked item's
            // playlistUUID, not the track ISRC, so an item without a UUID would produce a route
            // carrying that missing value.
            RetryLoadingWrapper(
                playlistsState.state,
                onRetryClicked = { viewModel.refreshPlaylists(coroutineScope, isrc) },
                loadingType = LoadingType.VERTICAL_TOP_LIST,
                content = {
                    InsightItemList(
                        modifier = Modifier.fillMaxSize(),
                        items = playlistsState.holder as List<ItemHolder>,
                        onClick = { clickedItem ->
                            navController.navigate(
                                "information_detail?playlistUUID=${clickedItem.playlistUUID}"
                            )
                        },
                        isClickable = true,
                        showArrow = true,
                    )
                }
            )
            Spacer(modifier = Modifier.height(48.dp))
            // This header never shows a detail link, so no onDetailClicked handler is passed.
            AmuseListHeader(
                header = stringResource(R.string.amuse_app_insights_source_of_streams),
                isDetailNavigationVisible = false
            )
            // RotatedBarChart gets a fixed total of 100f rather than a sum computed from the
            // entries. Bar lengths are therefore measured against that constant. For example, an
            // entry of 25 would be drawn against a total of 100.
            RetryLoadingWrapper(
                sourceOfStreamsState.state,
                onRetryClicked = { viewModel.refreshPlaylists(coroutineScope, isrc) },
                content = {
                    RotatedBarChart(
                        modifier = Modifier.fillMaxWidth(),
                        items = sourceOfStreamsState.holder as List<RotatedBarChartEntry>,
                        total = 100f,
                    )
                }
            )

            // The closing spacer adds bottom space after the last section inside the scrolling
            // column.
            Spacer(modifier = Modifier.height(100.dp))
        }
    }
}
