/*
 * Shows one release's details from the Redux AppState: a cover, share link, track list, info rows
 * and at most one take-down or delete action. Values selected from the store decide which lazy
 * list items appear, and remembered local flags open the take-down and delete dialogs, whose
 * confirmations dispatch navigation, music tab or release actions. If loading stays failed for ten
 * seconds, a toast is shown and the host activity is finished. formatErrorBanner builds the text
 * of the sticky warning banner shown for releases whose status is not approved.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo

import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.domain.model.release.Release
import io.amuse.android.domain.model.team.TeamRoleType
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.editRelease.EditReleaseAction
import io.amuse.android.domain.redux.musicTab.MusicTabAction
import io.amuse.android.domain.redux.musicTab.ReleaseTab
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseInfo.ReleaseInfoAction
import io.amuse.android.domain.redux.releaseInfo.ReleaseInfoState
import io.amuse.android.domain.redux.util.derivedSelectState
import io.amuse.android.presentation.compose.component.FullScreenLoading
import io.amuse.android.presentation.compose.screen.music.releaseInfo.deleteRelease.DeleteReleaseDialog
import io.amuse.android.presentation.compose.screen.music.releaseInfo.takeDownRelease.TakeDownReleaseDialog
import io.amuse.android.presentation.compose.util.formatToDate
import io.amuse.android.util.LoadingState
import io.amuse.android.util.extension.copyToClipboard
import io.amuse.android.util.extension.getActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ReleaseInfoScreen() {
    val context = LocalContext.current
    // The result is nullable and is only used through a safe call, so the failure path finishes
    // nothing when the context does not resolve to an activity.
    val activity = context.getActivity()
    val scope = rememberCoroutineScope()
    val dispatcher = rememberDispatcher()

    val release by selectState<AppState, Release?> { releaseInfoState.release }
    // Unlike the neighbouring selections, this keeps the state holder itself rather than its
    // current value, and that holder is what gets handed to each track item.
    val releaseInfo = selectState<AppState, ReleaseInfoState?> { releaseInfoState }

    // Both OWNER and ADMIN count as owner here; a missing artist or role gives false.
    val isOwner by selectState<AppState, Boolean> {
        artistState.artist?.role == TeamRoleType.OWNER || artistState.artist?.role == TeamRoleType.ADMIN
    }

    // The owner flag is passed into the release-info state's own rule, so whether the take-down
    // action appears depends on both the role and the release.
    val canBeTakenDown by derivedSelectState<AppState, Boolean> {
        releaseInfoState.canBeTakenDown(isOwner)
    }

    val canBeDeleted by derivedSelectState<AppState, Boolean> {
        releaseInfoState.canBeDeleted(isOwner)
    }

    val loadingState by derivedSelectState<AppState, LoadingState> { releaseInfoState.loadingState }

    val isBlockingLoading by derivedSelectState<AppState, Boolean> { releaseInfoState.blockingLoading }

    // Keyed on release, so it is recomputed whenever a different release instance arrives; with a
    // null release the && short-circuits before the !! is reached and the banner stays off.
    val hasFixMeBanner by remember(release) {
        mutableStateOf(release != null && release!!.isStatusNotApproved())
    }

    // Both a non-null share link and released status are required; a release that is not yet
    // released hides the link card even if it has a link.
    val canShareLink by selectState<AppState, Boolean> {
        releaseInfoState.release?.shareLink != null && (release?.isStatusReleased() ?: false)
    }

    val isFromSearch by selectState<AppState, Boolean> { musicTabState.releaseSearchIsShown }

    // Fixable only when every reported error concerns the artwork
    val isFixable by selectState<AppState, Boolean> {
        // A fixable not-approved model wins over the release's own fixable flag. Example: errors
        // [artwork, artwork] give true, [artwork, other] give false, and an empty list gives false
        // through the takeIf.
        val notApprovedModel = editRelease.notApprovedModel
        if (notApprovedModel != null && notApprovedModel.isFixable) {
            editRelease.notApprovedModel!!.errors
                .takeIf { it.isNotEmpty() }
                ?.all { it.isArtworkError() } ?: false
        } else {
            releaseInfoState.release?.isFixable() == true
        }
    }

    // The same list state is driven by the banner's onClick, which scrolls back to the first item.
    var state = rememberLazyListState()
    var isTakeDownDialogShown by remember { mutableStateOf(false) }
    var isDeleteDialogShown by remember { mutableStateOf(false) }

    // Strings are resolved here during composition because stringResource cannot be called from
    // the effect or the click lambdas below.
    val takeDownPartiallyLink = stringResource(id = R.string.takedown_partially_link)
    val loadingFailureMessage =
        stringResource(id = R.string.amuse_app_release_info_unable_load_release_message)

    // Keyed on loadingState, so if the state leaves Failure within the ten seconds the effect is
    // cancelled during the delay and neither the toast nor finish happens.
    LaunchedEffect(loadingState) {
        if (loadingState == LoadingState.Failure) {
            delay(10.seconds)
            Toast.makeText(context, loadingFailureMessage, Toast.LENGTH_SHORT).show()
            activity?.finish()
        }
    }

    if (isTakeDownDialogShown) {
        // isSelfServed chooses the path: true navigates to the in-app take-down route with the
        // release id (skipped if release is null), false opens the web link. The dialog closes in
        // both cases.
        TakeDownReleaseDialog(
            onOk = { isSelfServed ->
                if (isSelfServed) {
                    release?.let {
                        dispatcher(NavigationAction.Navigate("take_down_release", it.id))
                    }
                } else {
                    dispatcher(NavigationAction.OpenWebActivity(takeDownPartiallyLink))
                }
                isTakeDownDialogShown = false
            },
            onDismiss = { isTakeDownDialogShown = false }
        )
    }

    if (isDeleteDialogShown) {
        // When the screen was reached from search, search is hidden and the IN_PROGRESS tab is
        // selected before the delete is dispatched, so the music tab is left on that tab.
        DeleteReleaseDialog(
            onOk = {
                if (isFromSearch) {
                    dispatcher(MusicTabAction.ShowReleaseSearch(false))
                    dispatcher(MusicTabAction.SetReleaseTab(ReleaseTab.IN_PROGRESS))
                }
                release?.let {
                    dispatcher(ReleaseInfoAction.DeleteRelease(it.id))
                }
                isDeleteDialogShown = false
            },
            onDismiss = { isDeleteDialogShown = false }
        )
    }

    Scaffold(
        containerColor = MaterialTheme.colorScheme.surface
    ) { paddingValues: PaddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            state = state,
            contentPadding = PaddingValues(bottom = 100.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (hasFixMeBanner) {
                // As a sticky header the banner stays pinned while the list scrolls; tapping it
                // animates back to item 0.
                stickyHeader {
                    ReleaseInfoWarningBanner(
                        modifier = Modifier.padding(
                            start = 13.dp,
                            end = 13.dp,
                            top = 3.dp,
                            bottom = 3.dp
                        ),
                        message = formatErrorBanner(
                            release?.name.orEmpty(),
                            release?.isSelfServedAndLabels == true
                        ),
                        isFixable = isFixable,
                        onClick = {
                            scope.launch { state.animateScrollToItem(0) }
                        },
                        onFixClick = { release?.let { dispatcher(EditReleaseAction.GoToEditRelease(it.id)) } },
                    )
                }
            }

            item {
                ReleaseInfoCover(
                    modifier = Modifier.fillMaxSize(),
                    cover = release?.coverArtThumbnail,
                    loadingState = loadingState,
                )
            }

            if (canShareLink) {
                item {
                    ReleaseLinkCard(
                        link = release?.shareLink,
                        modifier = Modifier.padding(top = 10.dp)
                    )
                }
            }
            // The section header is skipped both for a null track list and for an empty one.
            if (!release?.tracks.isNullOrEmpty()) {
                item {
                    ReleaseInfoItemHeader(
                        includeCatalogDivider = false,
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 10.dp),
                        text = stringResource(
                            id = R.string.amuse_app_release_info_tracks_section_title
                        ),
                    )
                }
            }

            release?.tracks?.let { tracks ->
                items(tracks.size) { index ->
                    ReleaseInfoTrackItem(tracks, releaseInfo, { dispatcher(it) })(this, index)
                }
            }

            item {
                Spacer(modifier = Modifier.height(10.dp))
            }

            // The pre-save button and its spacer live in one item, so they appear or disappear
            // together.
            if (release?.hasPreSaveLink() == true) {
                item {
                    ReleasePreSaveLinkButton(
                        onShareLink = {
                            release?.let {
                                dispatcher(ReleaseInfoAction.GetPreSaveLink(id = it.id))
                            }
                        }
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
            item {
                ReleaseInfoItemHeader(
                    includeCatalogDivider = false,
                    text = "Info",
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                )
                ReleaseInfoItem(
                    title = "Release date",
                    value = release?.releaseDate?.formatToDate() ?: "###",
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                )
            }
            item {
                ReleaseInfoItem(
                    title = "Stores Live",
                    value = release?.storesLiveCountString(),
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                    dropDownItem = {

                    }
                )
            }
            item {
                ReleaseInfoItem(
                    title = "Submitted",
                    value = release?.created?.formatToDate() ?: "###",
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                    dropDownItem = {

                    }
                )
            }
            item {
                ReleaseInfoUpcCodeItem(
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                    title = "UPC Code",
                    value = release?.upc ?: stringResource(R.string.amuse_app_text_none),
                    releaseId = release?.id,
                )
            }

            // The ID row is added only once a release is loaded; the id is captured so the copy
            // action uses the value shown.
            release?.let { currentRelease ->
                val id = currentRelease.id
                item {
                    // The context is read inside the item so the click lambda can call getString,
                    // which is not composable.
                    val itemContext = LocalContext.current
                    ReleaseInfoItem(
                        title = "ID",
                        value = id.toString(),
                        modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
                        showCopyIcon = true,
                        onCopyClicked = {
                            itemContext.copyToClipboard(
                                label = itemContext.getString(
                                    R.string.amuse_app_release_info_release_id_clipboard_label,
                                    id.toString()
                                ),
                                clipboardText = id.toString(),
                            )
                        },
                    )
                }
            }

            // Take-down has priority: when a release can be taken down, the delete button is never
            // offered even if canBeDeleted is also true. Both branches reuse ReleaseActionButton,
            // only switching which dialog flag its callback sets.
            if (canBeTakenDown) {
                item {
                    ReleaseActionButton(
                        actionTitle = stringResource(id = R.string.amuse_app_release_info_take_down_link_text),
                        messageTitle = stringResource(id = R.string.amuse_app_release_info_take_down_message_title),
                        onTakeDownRequested = {
                            isTakeDownDialogShown = true
                        }
                    )
                    Spacer(modifier = Modifier.height(36.dp))
                }
            } else if (canBeDeleted) {
                item {
                    ReleaseActionButton(
                        actionTitle = stringResource(id = R.string.amuse_app_release_info_delete_release_text),
                        messageTitle = stringResource(id = R.string.amuse_app_release_info_delete_message_text),
                        onTakeDownRequested = {
                            isDeleteDialogShown = true
                        }
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }

        // Drawn after the LazyColumn inside the Scaffold content, so the loader is placed on top
        // of the list while a blocking operation runs.
        if (isBlockingLoading) {
            FullScreenLoading()
        }
    }
}

/**
 * Composable only because it reads string resources. It joins part one, the name and part two with
 * single spaces, choosing the self-served wording when the flag is true. Example: an empty name
 * gives part one, two spaces, then part two.
 */
@Composable
fun formatErrorBanner(
    releaseName: String,
    releaseSelfServeAndLabels: Boolean,
): String = buildString {
    if (releaseSelfServeAndLabels) {
        append(stringResource(R.string.amuse_app_release_fix_me_banner_self_served_msg_pt1))
        append(" ")
        append(releaseName)
        append(" ")
        append(stringResource(R.string.amuse_app_release_fix_me_banner_self_served_msg_pt2))
    } else {
        append(stringResource(R.string.amuse_app_release_fix_me_banner_msg_pt1))
        append(" ")
        append(releaseName)
        append(" ")
        append(stringResource(R.string.amuse_app_release_fix_me_banner_msg_pt2))
    }
}
