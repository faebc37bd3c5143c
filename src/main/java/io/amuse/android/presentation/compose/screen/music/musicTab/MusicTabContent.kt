/*
 * Picks which release list the music tab shows from the selected tab, reading State values inside
 * composition so a change in any value that is read recomposes this content. Each list fills the
 * screen, shares one pull-refresh state and forwards release clicks straight to goToReleaseInfo.
 * Only the in-progress branch uses the dispatcher, to open release search. The other branches just
 * pass in their list and their empty-state message.
 */
package io.amuse.android.presentation.compose.screen.music.musicTab

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import io.amuse.android.domain.model.release.Release
import io.amuse.android.domain.redux.musicTab.MusicTabAction
import io.amuse.android.domain.redux.musicTab.ReleaseTab
import io.amuse.android.presentation.compose.screen.music.musicTab.noContent.NoReleasesContent

import kotlinx.datetime.Instant

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun AnimatedContentScope.MusicTabContent(
    tab: ReleaseTab,
    pullRefreshState: PullRefreshState,
    dispatcher: (MusicTabAction) -> Unit,
    goToReleaseInfo: (Long) -> Unit,
    hasReleasesState: State<Boolean>,
    inProgressListState: State<List<Release>>,
    lastUpdateState: State<Instant?>,
    deliveredListState: State<List<Release>>,
    takenDownListState: State<List<Release>>,
) {

    // Without any releases the empty state is shown whatever tab is selected
    val displayedList = if (hasReleasesState.value) {
        tab
    } else {
        null
    }

    // Mapping to null lets one when handle the no-releases case beside the tabs. For example,
    // hasReleases false with tab TAKEN_DOWN still lands in the null branch.
    when (displayedList) {
        ReleaseTab.IN_PROGRESS -> {
            // The header is null when no last-update instant is known, so no header slot is passed
            // at all. Otherwise it is a lambda that captures the instant.
            InProgressReleasesList(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState),
                releaseList = inProgressListState.value,
                header = lastUpdateState.value?.let {
                    {
                        InProgressLastUpdateIndicator(
                            instant = it
                        )
                    }
                },
                emptyContent = { AmuseInfoMessage.empty() },
                onSearchClick = {
                    dispatcher(MusicTabAction.ShowReleaseSearch(true))
                },
                onReleaseClick = goToReleaseInfo,
            )
        }

        ReleaseTab.SENT_TO_STORES -> {
            // The header follows the same rule as the in-progress branch (null without an
            // instant), but uses the delivered indicator.
            DeliveredReleasesList(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState),
                releaseList = deliveredListState.value,
                headerContent = lastUpdateState.value?.let {
                    { DeliveredLastUpdateIndicator(instant = it) }
                },
                emptyContent = { AmuseInfoMessage.emptySent() },
                onReleaseClick = goToReleaseInfo
            )
        }

        ReleaseTab.TAKEN_DOWN -> {
            // Unlike the other two branches, no last-update header is given here.
            TakenDownReleasesList(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState),
                releaseList = takenDownListState.value,
                emptyState = { AmuseInfoMessage.emptyTakenDown() },
                onReleaseClick = goToReleaseInfo
            )
        }

        null -> {
            // Unlike the lists, this content gets verticalScroll, which makes it scrollable so the
            // pullRefresh modifier wrapping it can receive the nested drag it reacts to.
            NoReleasesContent(
                modifier = Modifier
                    .pullRefresh(pullRefreshState)
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
            )
        }
    }
}
