/*
 * Shows an artist's music insights as one vertically scrolling page: a summary header, trend store
 * cards, the latest release, a daily line chart, a store breakdown, and top tracks, releases,
 * countries and playlists. Each section reads a state holder from a view model flow, casts its
 * holder payload to the type it draws, and hands its state to RetryLoadingWrapper. That wrapper's
 * retry calls a per-section refresh method on the view model. Two launched effects start
 * monitoring and the first refresh, the store-only sections appear only when isAllStores is true,
 * and taps navigate by route string.
 */
package io.amuse.android.presentation.compose.insight.screen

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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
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
import com.patrykandpatrick.vico.core.entry.entryModelOf
import io.amuse.android.R
import io.amuse.android.domain.redux.analytics.AnalyticsAction
import io.amuse.android.presentation.compose.appTypography
import io.amuse.android.presentation.compose.component.InsightItemList
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.component.LoadingType
import io.amuse.android.presentation.compose.component.RetryLoadingWrapper
import io.amuse.android.presentation.compose.component.RotatedBarChart
import io.amuse.android.presentation.compose.component.RotatedBarChartEntry
import io.amuse.android.presentation.compose.insight.component.AmuseListHeader
import io.amuse.android.presentation.compose.insight.component.DistributorCard
import io.amuse.android.presentation.compose.insight.component.SummaryHeader
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsMusicViewModel
import io.amuse.android.presentation.compose.models.HeaderSummaryHolder
import io.amuse.android.presentation.compose.models.StoreTrendCardHolder
import org.reduxkotlin.compose.rememberDispatcher

@Suppress("LongMethod")
@Composable
fun MusicScreen(
    model: InsightsMusicViewModel = hiltViewModel(),
    navController: NavController,
    artistId: Long,
) {
    // Collected with an initial false, so the trend cards and store breakdown stay hidden until
    // the flow emits true.
    val isAllStores by model.isAllStoresState.collectAsState(initial = false)
    // The no-argument collectAsState overload only exists for StateFlow, so each of these starts
    // from the flow's current value. Each holder pairs a loading state with an untyped payload
    // that the sections below cast.
    val topTracksStateHolder by model.topTracksStateFlow.collectAsState()
    val dailiesStateHolder by model.dailiesStateFlow.collectAsState()
    val topReleasesStateHolder by model.topReleasesStateFlow.collectAsState()
    val topCountriesStateHolder by model.topCountriesStateFlow.collectAsState()
    val topPlaylistsStateHolder by model.topPlayListsStateFlow.collectAsState()
    val storeBreakdownStateHolder by model.storesBreakdownStateFlow.collectAsState()
    val headerSummaryStateHolder by model.headerSummaryStateFlow.collectAsState()
    val latestReleaseStateHolder by model.latestReleaseStateFlow.collectAsState()
    val trendStoreCardStateHolder by model.trendStoreCardsStateFlow.collectAsState()

    // Drives the vertical scroll of the whole page; the trend card row keeps its own separate
    // horizontal scroll state.
    val scrollState = rememberScrollState()
    // Redux dispatcher, used here only to send the analytics event when the latest release is
    // tapped.
    val dispatch = rememberDispatcher()
    // This scope follows the composition and is passed to model.refresh by the summary retry.
    // Because the remembered instance stays the same across recompositions, it also works as a
    // stable effect key.
    val coroutineScope = rememberCoroutineScope()

    // Keyed on a scope that does not change, so monitoring starts once when the screen enters
    // composition. The effect's own scope is passed in, so that work is cancelled when the screen
    // leaves.
    LaunchedEffect(coroutineScope) {
        model.monitorAllRequired(this)
    }

    // Re-runs whenever artistId changes, and a change cancels the previous run's scope. Ids of
    // zero or below skip the refresh entirely; for example, artistId = 0 loads nothing here.
    LaunchedEffect(artistId) {
        if (artistId > 0) {
            model.refreshFirstTime(this)
        }
    }

    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
    ) {
        val summaryState = headerSummaryStateHolder.state
        // Unconditional cast: the summary payload must be a HeaderSummaryHolder whatever the
        // state, or composition throws ClassCastException.
        val summary = headerSummaryStateHolder.holder as HeaderSummaryHolder
        // Only this retry passes the remembered scope to the general model.refresh; every other
        // section calls a section-specific refresh without a scope.
        RetryLoadingWrapper(
            state = summaryState,
            loadingType = LoadingType.RECT,
            onRetryClicked = {
                model.refresh(coroutineScope)
            },
        ) {
            // The spacer sits inside the wrapper's content lambda, so it is drawn or skipped
            // together with the summary.
            Spacer(
                modifier = Modifier.height(48.dp),
            )
            SummaryHeader(holder = summary)
        }

        if (isAllStores) {
            val trendStoreCardStates = trendStoreCardStateHolder.state
            // Generic types are erased, so this cast only checks that the payload is a List. A
            // wrong element type fails later, when a card is read.
            val trendCards = trendStoreCardStateHolder.holder as List<StoreTrendCardHolder>
            // The trend cards, store breakdown and top tracks all share refreshTracks as their
            // retry action.
            RetryLoadingWrapper(
                trendStoreCardStates,
                loadingType = LoadingType.HORIZONTAL_CARD_LIST,
                onRetryClicked = {
                    model.refreshTracks()
                },
            ) {
                // An empty list draws nothing, not even the spacer, so no blank 48dp gap is left
                // behind.
                if (trendCards.isNotEmpty()) {
                    Spacer(
                        modifier = Modifier.height(48.dp),
                    )
                    // Padding is applied only at the start, so the cards begin aligned with the
                    // page content and scroll off the right edge.
                    Row(
                        modifier = Modifier
                            .horizontalScroll(rememberScrollState())
                            .padding(start = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        trendCards.forEach {
                            DistributorCard(holder = it)
                        }
                    }
                }
            }
        }

        // Every remaining section shares this 16dp horizontal inset; the summary and trend cards
        // above sit outside it.
        Column(
            Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                top = 0.dp,
                bottom = 0.dp,
            ),
        ) {
            // Latest release
            Spacer(
                modifier = Modifier.height(48.dp),
            )
            // Unlike the later sections, this one uses a plain title with no detail link.
            Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = stringResource(id = R.string.amuse_app_insights_latest_release),
                style = appTypography().h5,
            )
            val latestReleaseState = latestReleaseStateHolder.state
            // Retrying this section calls refreshReleases, the same method the top releases
            // section uses.
            val latestRelease = latestReleaseStateHolder.holder as List<ItemHolder>
            RetryLoadingWrapper(
                latestReleaseState,
                loadingType = LoadingType.SINGLE_ENTRY_LIST,
                onRetryClicked = {
                    model.refreshReleases()
                },
            ) {
                // A tap first dispatches the "Explore" analytics event, then navigates to the
                // release detail, passing the tapped item's upc as a query argument.
                InsightItemList(
                    modifier = Modifier.fillMaxSize(),
                    items = latestRelease,
                    shouldShowFooter = false,
                    showArrow = true,
                    onClick = {
                        dispatch(
                            AnalyticsAction.TrackEvent(
                                event = "Explore",
                                properties = mapOf(
                                    "project_group" to "Analytics",
                                    "project_version" to "1.2",
                                    "screen_name" to "music",
                                    "target_item" to "latest_release",
                                ),
                            ),
                        )
                        navController.navigate("release_detail?upc=${it.upc}")
                    },
                )
            }

            // Daily
            Spacer(
                modifier = Modifier.height(48.dp),
            )
            // The detail link depends only on the payload being non-empty, not on the loading
            // state. A failed load that kept old values still shows the link.
            AmuseListHeader(
                header = stringResource(id = R.string.amuse_app_insights_daily),
                isDetailNavigationVisible = (dailiesStateHolder.holder as List<*>).isNotEmpty(),
                onDetailClicked = {
                    navController.navigate("timeseries_detail")
                },
                linkText = stringResource(R.string.amuse_app_insights_view_details),
            )
            val dailiesState = dailiesStateHolder.state
            // The daily values, read as one float per point in list order.
            val dailies = dailiesStateHolder.holder as List<Float>
            RetryLoadingWrapper(
                state = dailiesState,
                onRetryClicked = {
                    model.refreshDaily()
                },
            ) {
                // The list is spread as varargs, so [3f, 5f, 2f] becomes three points plotted in
                // that order. Scrolling is disabled so the whole series fits the 75dp-high,
                // full-width chart.
                ProvideChartStyle(m2ChartStyle()) {
                    Chart(
                        chart = lineChart(),
                        model = entryModelOf(*dailies.toTypedArray()),
                        modifier = Modifier
                            .height(75.dp)
                            .fillMaxWidth(),
                        chartScrollSpec = rememberChartScrollSpec(isScrollEnabled = false),
                    )
                }
            }

            // Store breakdown
            if (isAllStores) {
                Spacer(
                    modifier = Modifier.height(48.dp),
                )
                // Unlike the daily header, no linkText is passed here, so the header's own default
                // link text applies.
                AmuseListHeader(
                    header = stringResource(id = R.string.amuse_app_insights_stores_breakdown),
                    isDetailNavigationVisible = (storeBreakdownStateHolder.holder as List<*>).isNotEmpty(),
                    onDetailClicked = {
                        navController.navigate("stores_breakdown_see_all")
                    },
                )
                val storeBreakdownState = storeBreakdownStateHolder.state
                // Erased generic cast; the entries are only type-checked when the chart reads
                // them.
                val storeBreakdown = storeBreakdownStateHolder.holder as List<RotatedBarChartEntry>
                RetryLoadingWrapper(
                    state = storeBreakdownState,
                    onRetryClicked = {
                        model.refreshTracks()
                    },
                ) {
                    // The two trailing arguments are positional after the named items. Kotlin
                    // allows this only while items stays in its declared position, so reordering
                    // RotatedBarChart's parameters would shift them.
                    RotatedBarChart(
                        modifier = Modifier.fillMaxWidth(),
                        items = storeBreakdown,
                        100f,
                        true,
                    )
                }
            }

            // Top Tracks
            Spacer(
                modifier = Modifier.height(48.dp),
            )
            // Shows the see-all link for tracks only when the track list has entries.
            AmuseListHeader(
                header = stringResource(id = R.string.amuse_app_insights_top_tracks),
                isDetailNavigationVisible = (topTracksStateHolder.holder as List<*>).isNotEmpty(),
                onDetailClicked = {
                    navController.navigate("see_all_tracks")
                },
            )
            val topTracksState = topTracksStateHolder.state
            val topTracks = topTracksStateHolder.holder as List<ItemHolder>
            RetryLoadingWrapper(
                topTracksState,
                loadingType = LoadingType.VERTICAL_TOP_LIST,
                onRetryClicked = {
                    model.refreshTracks()
                },
            ) {
                // A tap navigates to the track detail, keyed by the tapped item's isrc.
                InsightItemList(
                    modifier = Modifier.fillMaxSize(),
                    items = topTracks,
                    showArrow = true,
                    onClick = {
                        navController.navigate("track_detail?isrc=${it.isrc}")
                    },
                )
            }

            // Top Releases
            Spacer(
                modifier = Modifier.height(48.dp),
            )
            AmuseListHeader(
                header = stringResource(id = R.string.amuse_app_insights_top_releases),
                isDetailNavigationVisible = (topReleasesStateHolder.holder as List<*>).isNotEmpty(),
                onDetailClicked = {
                    navController.navigate("see_all_releases")
                },
            )
            val topReleasesState = topReleasesStateHolder.state
            val topReleases = topReleasesStateHolder.holder as List<ItemHolder>
            RetryLoadingWrapper(
                topReleasesState,
                loadingType = LoadingType.VERTICAL_TOP_LIST,
                onRetryClicked = {
                    model.refreshReleases()
                },
            ) {
                // Ghosting and the arrow are both off here, but rows remain tappable and open the
                // release detail by upc.
                InsightItemList(
                    modifier = Modifier.fillMaxSize(),
                    items = topReleases,
                    showGhosting = false,
                    showArrow = false,
                    onClick = {
                        navController.navigate("release_detail?upc=${it.upc}")
                    },
                )
            }

            // Top Countries
            Spacer(
                modifier = Modifier.height(48.dp),
            )
            // Shows the see-all link for countries only when the country list has entries.
            AmuseListHeader(
                header = stringResource(id = R.string.amuse_app_insights_top_countries),
                isDetailNavigationVisible = (topCountriesStateHolder.holder as List<*>).isNotEmpty(),
                onDetailClicked = {
                    navController.navigate("see_all_countries")
                },
            )
            val topCountriesState = topCountriesStateHolder.state
            val topCountries = topCountriesStateHolder.holder as List<ItemHolder>
            RetryLoadingWrapper(
                topCountriesState,
                loadingType = LoadingType.VERTICAL_TOP_LIST,
                onRetryClicked = {
                    model.refreshCountries()
                },
            ) {
                // No onClick is passed, so country rows lead nowhere from this screen; only the
                // header link navigates.
                InsightItemList(
                    modifier = Modifier.fillMaxSize(),
                    items = topCountries,
                    showGhosting = false,
                    showArrow = false,
                )
            }

            // Top Playlists
            Spacer(
                modifier = Modifier.height(48.dp),
            )
            // Shows the see-all link for playlists only when the playlist list has entries.
            AmuseListHeader(
                header = stringResource(id = R.string.amuse_app_insights_top_playlists),
                isDetailNavigationVisible = (topPlaylistsStateHolder.holder as List<*>).isNotEmpty(),
                onDetailClicked = {
                    navController.navigate("see_all_playlist")
                },
            )
            val topCountriesPlaylistState = topPlaylistsStateHolder.state
            val topPlaylists = topPlaylistsStateHolder.holder as List<ItemHolder>
            RetryLoadingWrapper(
                topCountriesPlaylistState,
                loadingType = LoadingType.VERTICAL_TOP_LIST,
                onRetryClicked = {
                    model.refreshPlaylists()
                },
            ) {
                // A tap opens the information detail route, identified by the playlist's
                // playlistUUID.
                InsightItemList(
                    modifier = Modifier.fillMaxSize(),
                    items = topPlaylists,
                    showGhosting = true,
                    showArrow = true,
                    onClick = {
                        navController.navigate("information_detail?playlistUUID=${it.playlistUUID}")
                    },
                )
            }

            // The taller closing spacer leaves room below the last list when the page is scrolled
            // to its end.
            Spacer(
                modifier = Modifier.height(100.dp),
            )
        }
    }
}
