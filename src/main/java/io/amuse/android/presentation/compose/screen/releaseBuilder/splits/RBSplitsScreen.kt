/*
 * Renders the release-builder splits step: a scrollable row of numbered track tabs, a horizontal
 * pager with one splits editor per track, and a Next button. SplitsPagerComponent copies several
 * slices of the Redux store into Compose state: the track list, its size, the splits loading flag
 * and the no-service-fee feature. Each copy is refreshed by a store subscription that is removed
 * when its effect is disposed. Tapping a tab animates the pager to that page, and the tabs
 * highlight the pager's current page, so tabs and pager stay in step whether the user taps or
 * swipes.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.splits

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.amuse.android.R
import io.amuse.android.domain.model.track.TrackOrigin
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.releaseBuilder.action.DistributionAction
import io.amuse.android.domain.redux.releaseBuilder.action.SplitsAction
import io.amuse.android.domain.redux.subscription.ItemUpsell
import io.amuse.android.domain.redux.util.UtilsRB
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.appTypography
import io.amuse.android.presentation.compose.component.FullScreenLoading
import io.amuse.android.presentation.compose.component.button.AmuseButton
import io.amuse.android.presentation.compose.screen.releaseBuilder.component.AmuseClosableToast
import io.amuse.android.presentation.compose.screen.releaseBuilder.splits.track.TrackSplitsComponent
import io.amuse.android.presentation.compose.validation.rememberValidationErrorFormatter
import io.amuse.android.util.LoadingState

import kotlinx.coroutines.launch

import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore

@Composable
fun HorizontalTrackTabList(
    trackCount: Int,
    selectedIndex: Int,
    onTrackClicked: (position: Int) -> Unit,
) {
    // The Unit items only give forEachIndexed one entry per track; trackCount is the remember key,
    // so a count of 3 yields tabs for indexes 0, 1 and 2.
    val trackList: List<Unit> by remember(trackCount) { derivedStateOf { List(trackCount) {} } }

    // horizontalScroll lets a long track list run past the screen edge instead of squeezing the
    // tabs.
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // This leading 8dp plus each tab's 8dp start padding puts 16dp before the first tab and
        // 8dp between tabs.
        Spacer(modifier = Modifier.width(8.dp))
        trackList.forEachIndexed { index, _ ->
            TrackTab(
                modifier = Modifier.padding(start = 8.dp),
                index = index,
                selected = selectedIndex == index,
                onTrackClicked = onTrackClicked
            )
        }
    }
}

@Composable
fun RBSplitsScreen() {
    SplitsPagerComponent()
}

@Composable
fun SplitsPagerComponent(
) {
    val dispatcher = rememberDispatcher()
    val store = rememberStore<AppState>()
    val formatter = rememberValidationErrorFormatter()

    // Seeded from the store synchronously so the first frame already has tracks before any
    // dispatch triggers the listener.
    val trackList = remember { mutableStateOf(store.state.rbState.trackList) }
    // The listener runs on every store dispatch; invoking the returned value unsubscribes. Keyed
    // on the state holder itself, which never changes, so one subscription lives as long as the
    // composable.
    DisposableEffect(trackList) {
        val subscription = store.subscribe {
            trackList.value = store.state.rbState.trackList
        }
        onDispose { subscription.invoke() }
    }

    val observedTrackListSize = remember { mutableStateOf(store.state.rbState.trackList.size) }

    // Keyed on the size value, so each size change disposes this subscription and registers a new
    // one.
    DisposableEffect(observedTrackListSize.value) {
        val subscription = store.subscribe {
            observedTrackListSize.value = store.state.rbState.trackList.size
        }
        onDispose { subscription.invoke() }
    }

    val trackListSize by remember { derivedStateOf { observedTrackListSize.value } }

    val trackListSplitsLoadingState = remember {
        mutableStateOf(store.state.rbState.splitsScreenLoadingState == LoadingState.Loading)
    }

    // Same re-subscribe pattern as the size: the effect restarts whenever the loading flag flips.
    DisposableEffect(trackListSplitsLoadingState.value) {
        val subscription = store.subscribe {
            trackListSplitsLoadingState.value =
                store.state.rbState.splitsScreenLoadingState == LoadingState.Loading
        }
        onDispose { subscription.invoke() }
    }

    // True only while splitsScreenLoadingState equals LoadingState.Loading; any other state hides
    // the spinner.
    val isLoading by remember { derivedStateOf { trackListSplitsLoadingState.value } }

    val observedNoServiceFee = remember {
        mutableStateOf(store.state.subscriptionState.hasFeature(ItemUpsell.No_service_fee_on_splits))
    }

    // Keyed on the holder, so like the track list this subscription is created once.
    DisposableEffect(observedNoServiceFee) {
        val subscription = store.subscribe {
            observedNoServiceFee.value =
                store.state.subscriptionState.hasFeature(ItemUpsell.No_service_fee_on_splits)
        }
        onDispose { subscription.invoke() }
    }

    // Only seeds the pager's first page; later writes from onTrackClick do not move the pager by
    // themselves.
    var trackIndex by remember { mutableIntStateOf(0) }
    // pageCount is a lambda read during layout, so the pager follows trackListSize when tracks are
    // added or removed.
    val pagerState = rememberPagerState(initialPage = trackIndex, pageCount = { trackListSize })
    val coroutineScope = rememberCoroutineScope()
    // The scroll animation runs in the composition's coroutine scope, so the click handler returns
    // at once and the animation is cancelled if the screen leaves composition.
    val onTrackClick = { position: Int ->
        coroutineScope.launch {
            pagerState.animateScrollToPage(position)
        }
        trackIndex = position
    }

    // A cover track without a licensor restricts the distribution countries.
    LaunchedEffect(Unit) {
        // Runs once per entry into composition, so only the tracks present at that moment are
        // checked; tracks added later are not.
        val trackListCOVER = trackList.value
        for (track in trackListCOVER) {
            if (track.trackOrigin == TrackOrigin.COVER && track.licensor.isNullOrBlank()) {
                dispatcher(
                    DistributionAction.SetDisabledCountries(
                        disabledCountries = UtilsRB.DISABLED_COUNTRIES
                    )
                )
                // Stops after the first match so the action is dispatched at most once, however
                // many covers lack a licensor.
                break
            }
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MixTapeColors.onSurfaceMuted3),
    ) {
        // The fee notice shows only while the subscription lacks the no-service-fee feature and
        // disappears as soon as the store reports it.
        if (!observedNoServiceFee.value) {
            AmuseClosableToast(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.splits_setup_free_lbl_body)
            )
        }
        // selectedIndex comes from the pager, so a swipe also moves the highlighted tab.
        HorizontalTrackTabList(
            trackCount = trackListSize,
            selectedIndex = pagerState.currentPage,
            onTrackClicked = onTrackClick,
        )
        // weight(1f) gives the pager all height left between the tabs and the button.
        // beyondViewportPageCount keeps up to 5 off-screen pages composed, fewer for short lists;
        // pages are keyed by index.
        HorizontalPager(
            modifier = Modifier
                .weight(1f)
                .background(MixTapeColors.surface4),
            beyondViewportPageCount = 5.coerceAtMost(trackListSize),
            state = pagerState,
            contentPadding = PaddingValues(0.dp),
            pageSize = PageSize.Fill,
            pageSpacing = 0.dp,
            flingBehavior = PagerDefaults.flingBehavior(state = pagerState),
            userScrollEnabled = true,
            reverseLayout = false,
            key = { it },
            pageNestedScrollConnection = PagerDefaults.pageNestedScrollConnection(
                state = pagerState,
                orientation = Orientation.Horizontal
            ),
        ) { page ->
            val track = trackList.value.getOrNull(page) ?: return@HorizontalPager
            // Returns contributors holding at least one role from the given list, so a contributor
            // with two roles can appear in both the artist and writer lists.
            val roles = { list: List<ContributorRole> -> track.contributorList.filter { it.roleList.any { role -> role in list } } }
            // Lists are passed as lambdas, so filtering happens when the child reads them. isValid
            // is true when there is no validation model or when the model reports valid.
            TrackSplitsComponent(
                trackTitle = track.trackTitle,
                artistList = { roles(ContributorRole.artistRoleList) },
                contributorList = { roles(ContributorRole.contributorRoleList) },
                writerList = { roles(listOf(ContributorRole.WRITER)) },
                trackSplits = { track.trackSplits },
                badge = track.explicitType?.getStringTitleFromRes(),
                trackVersion = track.trackVersion,
                isValid = track.splitValidationModel?.isValid != false,
                errorMessage = formatter.formatFirstError(track.splitValidationModel?.validationErrorList),
                trackId = track.trackId,
                trackIndex = page,
                dispatcher = { dispatcher(it) },
            )
        }
        // Sends the mirrored track list as it is at click time with the NextStep action.
        AmuseButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            text = stringResource(R.string.release_create_btn_next_step).uppercase(),
            onClick = {
                dispatcher(SplitsAction.NextStep(trackList.value))
            })
    }
    // The Column stays composed while loading; the loading view is emitted alongside it, not in
    // its place.
    if (isLoading)
        FullScreenLoading()
}

/**
 * Shows a 1-based label, so index 0 reads as track 1, but passes the 0-based index back through
 * onTrackClicked.
 */
@Composable
fun TrackTab(
    modifier: Modifier = Modifier,
    index: Int,
    selected: Boolean,
    onTrackClicked: (position: Int) -> Unit,
) {
    // A selected tab is filled with onSurfaceDefault and uses onPrimary text; an unselected tab is
    // transparent, showing only its outline.
    val backgroundColor = if (selected) {
        MixTapeColors.onSurfaceDefault
    } else {
        Color.Transparent
    }
    val textColor = if (selected) MixTapeColors.onPrimary else MixTapeColors.onSurfaceDefault
    // clickable comes before padding, so the whole pill including its padding responds to taps;
    // background uses the border's shape so the fill stays inside the outline.
    Text(
        modifier = modifier
            .clickable { onTrackClicked(index) }
            .border(width = 1.dp, color = MixTapeColors.onSurfaceDefault, shape = RoundedCornerShape(100.dp))
            .background(backgroundColor, RoundedCornerShape(100.dp))
            .padding(vertical = 8.dp, horizontal = 16.dp),
        text = "${stringResource(R.string.release_builder_splits_track_listing).uppercase()} ${index + 1}",
        style = appTypography().subtitle2,
        color = textColor,
    )
}
