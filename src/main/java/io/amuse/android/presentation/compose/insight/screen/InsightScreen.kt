/*
 * Shows the insights area of the app and lets the user browse it and filter it by date range and
 * store. InsightScreen reads the view model's insight state and draws one of five screens: the
 * full bottom-sheet layout, a spinner, or one of three placeholder screens. NavigationOperator
 * builds the navigation graph for the insight pages and hands the same toolbarUpdater lambda to
 * every page, so each page can set the shared toolbar. Each route carries optional isrc, upc or
 * playlistUUID query arguments. BottomSheetContents draws the date and store chip rows, and each
 * chip tap sends its index back to the settings view model.
 */
package io.amuse.android.presentation.compose.insight.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavHostController
import androidx.navigation.navArgument
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import io.amuse.android.R
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.presentation.compose.AmuseTheme
import io.amuse.android.presentation.compose.component.ChipGroupSingleLine
import io.amuse.android.presentation.compose.insight.AwaitingData
import io.amuse.android.presentation.compose.insight.AwaitingTheRelease
import io.amuse.android.presentation.compose.insight.DateRangeType
import io.amuse.android.presentation.compose.insight.InsightAnalyticsHelper
import io.amuse.android.presentation.compose.insight.NoReleasesForInsight
import io.amuse.android.presentation.compose.insight.viewmodel.InsightState
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsMusicViewModel
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsSettingsViewModel
import io.amuse.android.presentation.compose.onShown
import io.amuse.android.presentation.compose.screen.InsightBottomSheetContent
import io.amuse.android.presentation.compose.screen.InsightFabContent
import io.amuse.android.presentation.compose.screen.InsightFabScrollEffect
import io.amuse.android.presentation.compose.screen.InsightScreenContent
import io.amuse.android.presentation.compose.screen.InsightScreenMonitorEffect
import io.amuse.android.presentation.compose.screen.InsightScreenNavigateEffect
import io.amuse.android.util.extension.collectAsStateLifecycleAware
import org.reduxkotlin.compose.rememberDispatcher

/**
 * toolbarUpdater takes a title, an isLast flag and a back action, and is passed down unchanged to
 * the content. The model defaults to the view model of the current ViewModelStoreOwner.
 */
@Composable
fun InsightScreen(
    toolbarUpdater: (String, Boolean, () -> Unit) -> Unit,
    model: InsightsSettingsViewModel = viewModel()
) {
    AmuseTheme {
        // The dispatcher is used only by the NO_RELEASE button, which starts the release builder.
        val dispatch = rememberDispatcher()
        val insightScroll = rememberScrollState()
        // The scroll effect writes this flag and InsightFabContent reads it. Because it is
        // remembered, it keeps its value across recompositions, and it starts as true.
        val shouldFloatingBoxScroll = remember { mutableStateOf(true) }
        // The sheet starts collapsed, and the 32dp sheetPeekHeight keeps a strip of it visible.
        // The same state goes to both the content and the FAB, so either one can drive the sheet.
        val bottomSheetController =
            rememberBottomSheetScaffoldState(rememberBottomSheetState(BottomSheetValue.Collapsed))
        // The initial value is LOADING, so the spinner branch shows until the flow emits its first
        // state.
        val operatorState = model.hasNeededInsightState.collectAsState(InsightState.LOADING)
        // This is null until the profile loads. It is read only by the NO_INSIGHT_STATISTICS
        // branch.
        val artistProfile =
            model.artistProfile().collectAsStateLifecycleAware(null)
        val currentDateRange = model.currentDateRangeStateResource.collectAsState()
        val currentStoresRange = model.currentStoreState.collectAsState(null)
        val currentArtistId = model.currentArtistId.collectAsState()
        val scope = rememberCoroutineScope()
        val navController = rememberNavController()

        // This effect is keyed on the artist id. When the id changes, the running effect is
        // cancelled and InsightScreenNavigateEffect starts again with the new id.
        LaunchedEffect(key1 = currentArtistId.value) {
            InsightScreenNavigateEffect(model, navController, currentArtistId)
        }

        // scope comes from rememberCoroutineScope and stays the same object for the life of this
        // composition, so this effect starts once and is not restarted.
        LaunchedEffect(key1 = scope) {
            InsightScreenMonitorEffect(model)
        }

        // insightScroll is remembered, so this effect also starts once. It links the scroll
        // position to shouldFloatingBoxScroll.
        LaunchedEffect(insightScroll) {
            InsightFabScrollEffect(insightScroll, shouldFloatingBoxScroll)
        }

        // There is one branch for each state the screen handles. A new InsightState value needs
        // its own branch here, or nothing is drawn for it.
        when (operatorState.value) {
            InsightState.ALL_GOOD -> {
                // InsightScreenContent returns a composable lambda, which is called right away
                // with the scaffold's inner padding (it).
                BottomSheetScaffold(
                    content = {
                        InsightScreenContent(
                            insightScroll,
                            navController,
                            toolbarUpdater,
                            scope,
                            bottomSheetController,
                            currentDateRange,
                            currentStoresRange,
                            currentArtistId,
                        )(it)
                    },
                    sheetContent = {
                        InsightBottomSheetContent(model)
                    },
                    scaffoldState = bottomSheetController,
                    sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                    sheetBackgroundColor = colorResource(R.color.amuse_black_dark_95_percent_opacity),
                    floatingActionButton = {
                        InsightFabContent(
                            shouldFloatingBoxScroll,
                            scope,
                            bottomSheetController,
                        )
                    },
                    sheetPeekHeight = 32.dp
                )
            }

            InsightState.LOADING ->
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The spinner is a fixed 64dp indicator, centred on both axes.
                    CircularProgressIndicator(modifier = Modifier.size(64.dp))
                }

            InsightState.NO_RELEASE ->
                NoReleasesForInsight(navigateToNewReleaseClick = { dispatch(RBAction.StartReleaseBuilder) })

            InsightState.RELEASE_NOT_PUBLISHED ->
                AwaitingTheRelease()

            // The artist name is lowercased before display. It is null while the profile has not
            // loaded or has no name.
            InsightState.NO_INSIGHT_STATISTICS ->
                AwaitingData(artistProfile.value?.name?.lowercase())
        }
    }
}

@Composable
fun NavigationOperator(
    artistId: Long,
    scrollState: ScrollState,
    navController: NavHostController,
    toolbarUpdater: (String, Boolean, () -> Unit) -> Unit
) {
    // One refresh state is created here and shared by the music, track detail and release detail
    // pages, so they all show the same refreshing flag.
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = false)
    val dispatch = rememberDispatcher()

    // This runs on every composition of NavigationOperator. It gives the analytics helper the nav
    // controller and a lambda that forwards actions to the dispatcher.
    InsightAnalyticsHelper.trackNavigationForAnalytics(
        navHostController = navController,
        dispatcher = { dispatch(it) },
    )

    // The view model is fetched outside NavHost, so it is scoped to the enclosing owner and not to
    // a back stack entry. This lets music_screen and stores_breakdown_see_all share one instance.
    val musicViewModel = hiltViewModel<InsightsMusicViewModel>()
    // Routes are plain strings with query arguments. For example, navigating to
    // "release_detail?upc=123" opens the release detail page with upc set to "123".
    NavHost(
        navController = navController,
        startDestination = "music_screen"
    ) {
        // Only this page receives artistId.
        composable(route = "music_screen") {
            with(
                InsightComposableRoute(
                    toolbarUpdater = toolbarUpdater,
                    swipeRefreshState = swipeRefreshState,
                    musicViewModel = musicViewModel,
                    navController = navController,
                    artistId = artistId
                )
            ) { invoke(it) }
        }
        // isrc defaults to an empty string, so a bare "track_detail" route gives "" and not null.
        composable(
            route = "track_detail?isrc={isrc}",
            arguments = listOf(
                navArgument("isrc") {
                    defaultValue = ""
                }
            )
        ) {
            // Each destination factory returns a lambda that is called with the
            // AnimatedContentScope receiver (this) and the NavBackStackEntry (it).
            TrackDetailDestination(navController, toolbarUpdater, swipeRefreshState)(this, it)
        }
        // As with track detail, a missing upc arrives as an empty string.
        composable(
            route = "release_detail?upc={upc}",
            arguments = listOf(
                navArgument("upc") {
                    defaultValue = ""
                }
            )
        ) {
            ReleaseDetailDestination(navController, toolbarUpdater, swipeRefreshState)(this, it)
        }
        // This page takes no swipe refresh state, unlike the two detail pages above.
        composable(
            route = "see_all_tracks?upc={upc}",
            arguments = listOf(
                navArgument("upc") {
                    defaultValue = ""
                }
            )
        ) {
            SeeAllTracksDestination(navController, toolbarUpdater)(this, it)
        }

        // This page sets its toolbar title directly. Its back action pops the back stack.
        composable(route = "see_all_releases") {
            toolBarHelper(stringResource(id = R.string.amuse_app_insights_top_releases), true, { navController.popBackStack() }, toolbarUpdater)
            SeeAllReleasesScreen(navController = navController)
        }

        // Both arguments are nullable and have no default, so an omitted one arrives as null. For
        // example, "see_all_countries?upc=9" gives isrc = null and upc = "9".
        composable(
            route = "see_all_countries?isrc={isrc}&upc={upc}",
            arguments = listOf(
                navArgument("isrc") {
                    nullable = true
                },
                navArgument("upc") {
                    nullable = true
                }
            )
        ) {
            SeeAllCountriesComposable(navController, toolbarUpdater)(this, it)
        }

        // The playlist list takes the same nullable isrc/upc pair as the country list.
        composable(
            route = "see_all_playlist?isrc={isrc}&upc={upc}",
            arguments = listOf(
                navArgument("isrc") {
                    nullable = true
                },
                navArgument("upc") {
                    nullable = true
                }
            )
        ) {
            SeeAllPlaylistsComposable(navController, toolbarUpdater)(this, it)
        }

        // All three arguments are optional, so the page can be opened for a track, a release or a
        // playlist.
        composable(
            route = "information_detail?isrc={isrc}&upc={upc}&playlistUUID={playlistUUID}",
            arguments = listOf(
                navArgument("isrc") {
                    nullable = true
                },
                navArgument("upc") {
                    nullable = true
                },
                navArgument("playlistUUID") {
                    nullable = true
                },
            )
        ) {
            InformationComposable(navController, toolbarUpdater)(this, it)
        }

        composable(
            route = "timeseries_detail?isrc={isrc}&upc={upc}",
            arguments = listOf(
                navArgument("isrc") {
                    nullable = true
                },
                navArgument("upc") {
                    nullable = true
                }
            )
        ) {
            // The daily time series page is opened with either an isrc or a upc, and both may be
            // null.
            DailyTimeSeriesComposable(navController, toolbarUpdater)(this, it)
        }

        composable(
            route = "stores_breakdown_see_all"
        ) {
            // This page gets the shared musicViewModel, so it sees the same store data as
            // music_screen.
            StoresBreakdownComposable(
                navController,
                toolbarUpdater,
                musicViewModel
            )(this, it)
        }
    }
}

/**
 * This only registers the toolbar settings. The Box has no children and serves to carry the
 * onShown modifier.
 */
@Composable
fun toolBarHelper(
    title: String,
    isLast: Boolean,
    backPress: () -> Unit,
    toolbarUpdater: (String, Boolean, () -> Unit) -> Unit
) {
    // Pushes this destination's toolbar settings once it is shown
    Box(modifier = Modifier
        .fillMaxSize()
        .onShown { toolbarUpdater(title, isLast, backPress) }
    )
}

/**
 * This builds two chip rows, dates and then stores. Each tap sends the chip's list index back to
 * the view model, so chip order must match the order of the view model's lists.
 */
@Composable
fun BottomSheetContents(
    viewModel: InsightsSettingsViewModel = viewModel()
) {
    // The value is null until the first emission, so the store row starts empty.
    val availableStores by viewModel
        .getAllAvailableStores(false)
        .collectAsState(initial = null)

    val availableDateRanges by viewModel.allAvailableDateRanges.collectAsState(initial = null)
    // The date range starts as SEVEN_DAYS, while the store starts as null.
    val currentDateRange by viewModel.currentDateRangeState.collectAsState(initial = DateRangeType.SEVEN_DAYS)
    val currentStore by viewModel.currentStoreState.collectAsState(initial = null)
    val scope = rememberCoroutineScope()

    // This draws a 32x1dp grey bar above the chip column.
    Spacer(
        Modifier
            .width(32.dp)
            .height(1.dp)
            .background(Color.Gray)
    )

    Column(
        Modifier
            .fillMaxSize()
            .padding(start = 0.dp, top = 32.dp, end = 0.dp, bottom = 0.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val dateSelectionTitle =
            stringResource(id = R.string.amuse_app_insights_date_selection)
        // Each range is turned into its display name through the resource helper. The result is an
        // empty list before the ranges load.
        val dateRanges =
            availableDateRanges
                ?.map { viewModel.insightResourceHelper.mapDateRangeToResource(it).name }
                ?: listOf()
        // The chip index comes from the range's position in the list. For ranges [SEVEN_DAYS, X]
        // with SEVEN_DAYS current, the index is 0. If the list is null the index is 0, and if the
        // current range is not in the list it is -1.
        val selectedDateRange = availableDateRanges?.indexOf(currentDateRange) ?: 0

        ChipGroupSingleLine(
            dateSelectionTitle,
            dateRanges,
            selectedDateRange
        ) { index ->
            viewModel.setActiveDateRange(scope, index)
        }

        val storeSelectionTitle = stringResource(id = R.string.amuse_app_insights_store_selection)
        // Stores are shown by displayName, in the order the view model supplies them.
        val displayNames = availableStores?.map { it.displayName } ?: listOf()
        // Before a store loads, currentStore is null. With a loaded list, indexOf(null) then gives
        // -1, unless the list itself holds a null.
        val selectedStoreIndex = availableStores?.indexOf(currentStore) ?: 0

        ChipGroupSingleLine(
            storeSelectionTitle,
            displayNames,
            selectedStoreIndex
        ) { index ->
            viewModel.setActiveStore(scope, index)
        }
    }
}
