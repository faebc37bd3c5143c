/*
 * Shows an artist's insights screen: InsightScreen collects state from InsightsSettingsViewModel
 * and picks what to draw from the current InsightState. Only ALL_GOOD draws a bottom-sheet
 * scaffold, with BottomSheetContents (date range and store chips) in the sheet and
 * InsightDetailContent as the body. NavigationOperator builds a NavHost of music, detail and
 * see-all routes, with one InsightsMusicViewModel and one swipe refresh state shared by the music,
 * track and release screens. The screen's scroll state decides whether the settings button shows.
 * toolBarHelper hands a title, back flag and back action to the host toolbar, and toggle flips the
 * sheet between collapsed and expanded.
 */
package io.amuse.android.presentation.compose.screen

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import io.amuse.android.R
import io.amuse.android.presentation.compose.AmuseTheme
import io.amuse.android.presentation.compose.component.ChipGroupSingleLine
import io.amuse.android.presentation.compose.insight.AwaitingData
import io.amuse.android.presentation.compose.insight.AwaitingTheRelease
import io.amuse.android.presentation.compose.insight.DateRangeType
import io.amuse.android.presentation.compose.insight.InsightAnalyticsHelper
import io.amuse.android.presentation.compose.insight.NoReleasesForInsight
import io.amuse.android.presentation.compose.insight.model.InsightState
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsMusicViewModel
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsSettingsViewModel
import io.amuse.android.presentation.compose.onShown
import io.amuse.android.util.extensions.collectAsStateLifecycleAware
import kotlinx.coroutines.launch

/**
 * Draws the sheet's top bar and two chip rows. Each row reports the tapped chip's index back to
 * the model, so chip order must match the order of the lists the model returns.
 */
@Composable
fun BottomSheetContents(model: InsightsSettingsViewModel = viewModel()) {
    // Both lists are null until their flows emit; until then each chip row gets an empty list and
    // an initial selection of 0.
    val activeStores by model.getAllAvailableStores(false).collectAsState(null)
    val activeDateRanges by model.getAllAvailableDateRanges().collectAsState(null)
    // The range starts as SEVEN_DAYS before the flow emits, so the first frame selects that
    // entry's index if the list already holds it.
    val currentDateRangePosition = model.getCurrentDateRangeState().collectAsState(DateRangeType.SEVEN_DAYS)
    val currentStorePosition = model.getCurrentStoreState().collectAsState(null)
    val scope = rememberCoroutineScope()

    // A 32 by 1 dp gray bar drawn above the chip column.
    Spacer(
        modifier = Modifier
            .width(32.dp)
            .height(1.dp)
            .background(Color.Gray)
    )
    // The 32 dp top padding matches the 32 dp peek height set in InsightScreen, so a collapsed
    // sheet shows the bar and empty space rather than the chips.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 32.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ChipGroupSingleLine(
            label = stringResource(R.string.amuse_app_insights_date_selection),
            items = activeDateRanges?.map {
                // Position i in the chip labels matches position i in activeDateRanges, which is
                // what lets setActiveDateRange resolve the index.
                model.insightResourceHelper.mapDateRangeToResource(it).name
            } ?: listOf(),
            initialSelected = activeDateRanges?.indexOf(currentDateRangePosition.value) ?: 0,
        ) { position -> model.setActiveDateRange(scope, position) }

        ChipGroupSingleLine(
            label = stringResource(R.string.amuse_app_insights_store_selection),
            items = activeStores?.map { it.displayName } ?: listOf(),
            initialSelected = activeStores?.indexOf(currentStorePosition.value) ?: 0
        ) { position -> model.setActiveStore(scope, position) }
    }
}

/**
 * Every optional argument is declared nullable, so a route matches with or without its query part.
 * For example, "track_detail" and "track_detail?isrc=X" both reach TrackDetailScreen.
 */
@SuppressLint("FlowOperatorInvokedInComposition")
@Composable
fun NavigationOperator(
    artistId: Long,
    scrollState: ScrollState,
    navController: NavHostController,
    toolbarUpdater: (String, Boolean, () -> Unit) -> Unit
) {
    // Created not refreshing and shared by the music, track detail and release detail screens, so
    // a refresh started on one is visible on the others.
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = false)
    val scope = rememberCoroutineScope()

    // Runs each time this composable recomposes, always with the same controller.
    InsightAnalyticsHelper.trackNavigationForAnalytics(navController)
    // Obtained here, outside the NavHost builder, so the music and both detail destinations share
    // one instance rather than each back stack entry getting its own.
    val musicModel: InsightsMusicViewModel = hiltViewModel()
    // The start destination string must equal the route of the first composable, or the graph has
    // no valid start.
    NavHost(navController = navController, startDestination = "music_screen") {
        composable("music_screen") {
            MusicScreen(toolbarUpdater, swipeRefreshState, musicModel, navController, artistId)
        }
        composable(
            route = "track_detail?isrc={isrc}",
            arguments = listOf(
                navArgument("isrc") { type = NavType.StringType; nullable = true }
            )
        ) {
            TrackDetailScreen(toolbarUpdater, swipeRefreshState, musicModel, navController)
        }

        composable(
            route = "release_detail?upc={upc}",
            arguments = listOf(
                navArgument("upc") { type = NavType.StringType; nullable = true }
            )
        ) {
            ReleaseDetailScreen(toolbarUpdater, swipeRefreshState, musicModel, navController)
        }

        composable(
            route = "see_all_tracks?upc={upc}",
            arguments = listOf(
                navArgument("upc") { type = NavType.StringType; nullable = true }
            )
        ) {
            SeeAllTracksScreen(toolbarUpdater, navController)
        }

        composable(route = "see_all_releases") {
            SeeAllReleasesScreen(toolbarUpdater, navController)
        }

        // Both arguments are optional, so "see_all_countries?isrc=ABC" arrives with upc left null.
        composable(
            route = "see_all_countries?isrc={isrc}&upc={upc}",
            arguments = listOf(
                navArgument("isrc") { type = NavType.StringType; nullable = true },
                navArgument("upc") { type = NavType.StringType; nullable = true },
            )
        ) {
            SeeAllCountriesScreen(toolbarUpdater, navController)
        }

        composable(
            route = "see_all_playlists?isrc={isrc}&upc={upc}",
            arguments = listOf(
                navArgument("isrc") { type = NavType.StringType; nullable = true },
                navArgument("upc") { type = NavType.StringType; nullable = true },
            )
        ) {
            SeeAllPlaylistsScreen(toolbarUpdater, navController)
        }

        composable(
            route = "information_detail?isrc={isrc}&upc={upc}&playlistUUID={playlistUUID}",
            arguments = listOf(
                navArgument("isrc") { type = NavType.StringType; nullable = true },
                navArgument("upc") { type = NavType.StringType; nullable = true },
                navArgument("playlistUUID") { type = NavType.StringType; nullable = true },
            )
        ) {
            InformationDetailScreen(toolbarUpdater, navController)
        }
    }
}

/**
 * The Box has no content and exists only to carry the onShown modifier. Its key is the constant 0,
 * so the key does not change when title or showBack change.
 */
@Composable
fun toolBarHelper(
    title: String,
    showBack: Boolean,
    backPress: () -> Unit,
    toolbarUpdater: (String, Boolean, () -> Unit) -> Unit
) {
    Box(
        Modifier.onShown(key = 0) {
            toolbarUpdater.invoke(title, showBack, backPress)
        }
    )
}

/**
 * Wraps the whole screen in AmuseTheme and switches on insightsState. The scroll, sheet, nav and
 * coroutine states are remembered above that switch, so they survive changes between states.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
@SuppressLint("FlowOperatorInvokedInComposition")
fun InsightScreen(
    toolbarUpdater: (String, Boolean, () -> Unit) -> Unit,
    model: InsightsSettingsViewModel = viewModel()
) {
    AmuseTheme {
        val scrollState = rememberScrollState()

        // Starts true, so the settings button shows before any scroll has happened.
        val isDisplayingSheet = remember { mutableStateOf(true) }
        // The sheet starts collapsed, and its state is remembered so recomposition does not reset
        // it.
        val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
            bottomSheetState = remember { BottomSheetState(BottomSheetValue.Collapsed) }
        )
        // LOADING is the initial value, so the spinner shows until the model emits a real state.
        val insightsState by model.getHasNeededInsightState().collectAsState(InsightState.LOADING)
        val artist by model.artistProfile().collectAsStateLifecycleAware(null)
        val dateRange by model.getCurrentDateRangeStateResource().collectAsState()
        val store by model.getCurrentStoreState().collectAsState(null)
        val artistId by model.getCurrentArtistId().collectAsState()
        val coroutineScope = rememberCoroutineScope()
        val navController = rememberNavController()

        // Restarts whenever artistId changes. It does nothing while the controller has no current
        // destination or the id is null. Otherwise it pops the current destination inclusively,
        // clears saved state for whichever route is then current, and navigates to music_screen,
        // so a new artist starts from the music list.
        LaunchedEffect(key1 = artistId) {
            if (navController.currentDestination != null) {
                artistId?.let {
                    navController.popBackStack(navController.currentDestination!!.id, true)
                    navController.currentDestination?.route?.let { navController.clearBackStack(it) }
                    navController.enableOnBackPressed(true)
                    navController.navigate("music_screen")
                }
            }
        }

        // coroutineScope is remembered, so the key stays the same across recompositions. The
        // reload runs once per entry into composition, not on every recomposition.
        LaunchedEffect(key1 = coroutineScope) {
            model.reloadEverythingFromServer()
        }

        // snapshotFlow emits each time scrolling starts or stops, and the branches are checked in
        // order. Content that fits the view changes nothing. Being at the bottom shows the button.
        // Scrolling away from the top hides it, and stopping anywhere but the top shows it. A
        // scroll that begins at value 0 matches no branch and leaves the flag as it was. Example:
        // a fling from 300 emits true and hides the button, then stopping at 900 emits false and
        // shows it again.
        LaunchedEffect(key1 = scrollState) {
            snapshotFlow { scrollState.isScrollInProgress }.collect {
                when {
                    !scrollState.canScrollForward && !scrollState.canScrollBackward -> return@collect
                    !scrollState.canScrollForward && scrollState.canScrollBackward -> isDisplayingSheet.value = true
                    it && scrollState.value != 0 -> isDisplayingSheet.value = false
                    !it && scrollState.value != 0 -> isDisplayingSheet.value = true
                }
            }
        }
        when (insightsState) {
            InsightState.ALL_GOOD -> {
                // Only the top corners are rounded, so the sheet meets the bottom edge flush.
                val topCorner = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                BottomSheetScaffold(
                    sheetContent = {
                        BottomSheetContents(model)
                    },
                    scaffoldState = bottomSheetScaffoldState,
                    floatingActionButton = {
                        if (isDisplayingSheet.value) {
                            // expand and collapse suspend until the animation ends, so the tap
                            // launches toggle in the remembered scope rather than calling it
                            // directly.
                            FloatingActionButton(onClick = {
                                coroutineScope.launch { toggle(bottomSheetScaffoldState.bottomSheetState) }
                            }) {
                                Icon(Icons.Default.Settings, contentDescription = null)
                            }
                        }
                    },
                    sheetShape = topCorner,
                    sheetPeekHeight = 32.dp,
                    sheetBackgroundColor = colorResource(id = R.color.amuse_black_dark_95_percent_opacity)
                ) {
                    InsightDetailContent(
                        scrollState = scrollState,
                        navController = navController,
                        setToolbarContent = toolbarUpdater,
                        coroutineScope = coroutineScope,
                        bottomSheetScaffoldState = bottomSheetScaffoldState,
                        dateRange = dateRange,
                        store = store,
                        artistId = artistId
                    )
                }
            }

            InsightState.NO_RELEASE -> NoReleasesForInsight {}
            InsightState.RELEASE_NOT_PUBLISHED -> AwaitingTheRelease()
            // The artist name is lowercased before it is passed on, and it is null until the
            // profile flow emits.
            InsightState.NO_INSIGHT_STATISTICS -> AwaitingData(artist?.name?.lowercase())
            InsightState.LOADING -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator(modifier = Modifier.size(64.dp))
                }
            }

            else -> {
                // no op
            }
        }
    }
}

/**
 * Expands the sheet when it is collapsed and collapses it in any other state. It suspends until
 * the animation finishes, so it must be called from a coroutine.
 */
@OptIn(ExperimentalMaterialApi::class)
suspend fun toggle(bottomSheetState: BottomSheetState) {
    if (bottomSheetState.isCollapsed) {
        bottomSheetState.expand()
    } else {
        bottomSheetState.collapse()
    }
}
