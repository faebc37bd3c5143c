/*
 * Draws the music tab from the Redux AppState and turns user input into store actions. Each value
 * it shows is read through selectState, and each tap, pull, back press or search keystroke is sent
 * back with dispatch. The only state kept locally is for the top bar's scrolling and
 * pull-to-refresh. The filter bar and nested scrolling appear only when at least one release list
 * is non-empty. AnimatedContent swaps the MusicTabContent for the selected tab, and the refresh
 * indicator is drawn on top of it.
 */
package io.amuse.android.presentation.compose.screen.music.musicTab

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.musicTab.MusicTabAction
import io.amuse.android.domain.redux.musicTab.ReleaseTab
import io.amuse.android.domain.redux.subscription.SubscriptionAction
import io.amuse.android.presentation.compose.screen.music.musicSearch.MusicSearchDialogM3
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.util.extension.getActivity
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState

/**
 * A pill-shaped filter chip with an optional dot badge. The modifier is applied to the Text, not
 * to the BadgedBox. clip comes before clickable so the ripple stays inside the circle. padding
 * comes last so it falls inside the coloured background.
 */
@Composable
fun FilterCell(
    modifier: Modifier = Modifier,
    selected: Boolean,
    text: String,
    hasBadge: Boolean = false,
    onClick: () -> Unit = {}
) {
    // A selected chip uses surfaceBright and an unselected one uses surfaceContainer; the text
    // colour is the same for both.
    val tabContainerColor = if (selected) {
        MaterialTheme.colorScheme.surfaceBright
    } else {
        MaterialTheme.colorScheme.surfaceContainer
    }

    // When hasBadge is false, the badge slot draws nothing.
    BadgedBox(badge = { if (hasBadge) Badge() }) {
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium,
            modifier = modifier
                .clip(CircleShape)
                .clickable(role = Role.Button, onClick = onClick)
                .background(tabContainerColor, CircleShape)
                .padding(vertical = 8.dp, horizontal = 16.dp)
        )
    }
}


@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun MusicTabScreen() {
    val dispatch = rememberDispatcher()
    // getActivity can yield null, and then goToReleaseInfo does nothing at all.
    val activity = LocalContext.current.getActivity()

    // Each selectState subscribes to one slice of musicTabState, so a change to that slice
    // recomposes only what reads it.
    val inProgressReleases by selectState<AppState, _> { musicTabState.inProgressReleaseList }
    val deliveredReleases by selectState<AppState, _> { musicTabState.deliveredReleaseList }
    val takenDownReleases by selectState<AppState, _> { musicTabState.takenDownReleaseList }
    val searchField by selectState<AppState, _> { musicTabState.searchField }
    val foundReleases by selectState<AppState, _> { musicTabState.foundReleaseList }
    val isSearchLoading by selectState<AppState, _> { musicTabState.searchScreenLoading }
    val isSearchVisible by selectState<AppState, _> { musicTabState.releaseSearchIsShown }

    // derivedStateOf reads the three delegated lists, so it recomputes when any of them changes.
    // It is true as soon as one list has an item; for example, empty in-progress and taken-down
    // lists with one delivered release still give true.
    val hasReleases by remember {
        derivedStateOf {
            inProgressReleases.isNotEmpty() || deliveredReleases.isNotEmpty() || takenDownReleases.isNotEmpty()
        }
    }

    val isLoading by selectState<AppState, _> { musicTabState.isLoading }
    val tabs by selectState<AppState, _> { musicTabState.availableTabs }
    val selectedTab by selectState<AppState, _> { musicTabState.currentTab }
    val lastUpdate by selectState<AppState, _> { musicTabState.lastUpdate }

    // The refreshing flag is tied to the store's isLoading, so the spinner stays until the reducer
    // clears that flag. A pull first dispatches a subscription refresh and then a release refresh.
    val pullRefreshState = rememberPullRefreshState(refreshing = isLoading, onRefresh = {
        dispatch(SubscriptionAction.RefreshSubscriptions)
        dispatch(MusicTabAction.RefreshReleases)
    })

    // With enterAlways, the bar hides while the list scrolls up and comes back on any downward
    // scroll. It only takes effect once connected through screenModifier.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    // The release id is dispatched to the store before the release info screen is started.
    val goToReleaseInfo: (Long) -> Unit = { releaseId ->
        activity?.let {
            dispatch(MusicTabAction.GoToReleaseInfo(releaseId))
            SingleActivity.startReleaseInfo(activity)
        }
    }

    // The dialog stays on screen as long as releaseSearchIsShown is true. Each keystroke goes to
    // the store as SetSearchField, and dismissing the dialog dispatches ShowReleaseSearch(false)
    // rather than hiding it locally.
    if (isSearchVisible) MusicSearchDialogM3(
        searchQuery = searchField,
        onQueryChange = {
            dispatch(MusicTabAction.SetSearchField(it))
        },
        releasesList = foundReleases,
        isLoading = isSearchLoading,
        onReleaseClick = goToReleaseInfo,
        onDismiss = { dispatch(MusicTabAction.ShowReleaseSearch(false)) },
    )

    // Runs on first composition and again each time the dialog opens or closes, clearing any
    // leftover query. The emptiness check avoids a needless dispatch when the field is already
    // blank.
    LaunchedEffect(isSearchVisible) {
        if (searchField.isNotEmpty()) {
            dispatch(MusicTabAction.SetSearchField(""))
        }
    }

    // Back is intercepted only on the Sent to stores and Taken down tabs, where it returns to In
    // progress. On In progress the handler is disabled, so Back falls through to the next handler.
    BackHandler(selectedTab == ReleaseTab.TAKEN_DOWN || selectedTab == ReleaseTab.SENT_TO_STORES) {
        dispatch(MusicTabAction.SetReleaseTab(ReleaseTab.IN_PROGRESS))
    }

    // Without releases, no top bar is shown, so the scroll connection is left off and scrolling
    // the content never drives a bar that isn't there.
    val screenModifier = Modifier.then(
        if (hasReleases) {
            Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
        } else {
            Modifier
        }
    )
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .then(screenModifier),
        topBar = {
            if (hasReleases) {
                CenterAlignedTopAppBar(
                    title = {
                        Row {
                            // One chip per entry in availableTabs, in store order. A chip is
                            // marked selected by equality with currentTab, and tapping it
                            // dispatches SetReleaseTab for that tab.
                            tabs.forEach { tab ->
                                FilterCell(
                                    selected = tab == selectedTab,
                                    text = getReleaseFilterReadable(tab),
                                    onClick = { dispatch(MusicTabAction.SetReleaseTab(tab)) }
                                )
                            }
                        }
                    },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors().copy(
                        containerColor = MaterialTheme.colorScheme.background,
                        scrolledContainerColor = MaterialTheme.colorScheme.background
                    ),
                    scrollBehavior = scrollBehavior
                )
            }
        }
    ) { paddingValues ->

        AnimatedContent(
            targetState = selectedTab,
            label = "release_filter",
            modifier = Modifier
                .padding(paddingValues)
        ) { filter ->
            MusicTabContent(
                pullRefreshState = pullRefreshState,
                dispatcher = { dispatch(it) },
                goToReleaseInfo = goToReleaseInfo,
                hasReleasesState = rememberUpdatedState(hasReleases),
                inProgressListState = rememberUpdatedState(inProgressReleases),
                lastUpdateState = rememberUpdatedState(lastUpdate),
                deliveredListState = rememberUpdatedState(deliveredReleases),
                takenDownListState = rememberUpdatedState(takenDownReleases),
                tab = filter
            )
        }

        // PullRefreshIndicator in a Box
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = paddingValues.calculateTopPadding()),
            contentAlignment = Alignment.Center
        ) {
            // Placed after AnimatedContent in the same Scaffold body, so it draws over the tab
            // content. The enclosing Box's top padding keeps it just below the top bar.
            PullRefreshIndicator(
                refreshing = isLoading,
                state = pullRefreshState,
                modifier = Modifier,
                backgroundColor = MaterialTheme.colorScheme.primaryContainer,
                contentColor = MaterialTheme.colorScheme.primary
            )
        }
    }
}

/**
 * Maps each ReleaseTab to its localized label. This is a when expression with no else branch, so
 * every ReleaseTab value needs its own branch here.
 */
@Composable
internal fun getReleaseFilterReadable(tab: ReleaseTab) = when (tab) {
    ReleaseTab.IN_PROGRESS -> stringResource(id = R.string.amuse_app_music_tab_filter_in_progress)
    ReleaseTab.SENT_TO_STORES -> {
        stringResource(id = R.string.amuse_app_music_tab_filter_sent_to_stores)
    }
    ReleaseTab.TAKEN_DOWN -> stringResource(id = R.string.amuse_app_music_tab_filter_taken_down)

}
