/*
 * Registers every release builder destination on a navigation graph, in three kinds: full-screen
 * composables, dialogs and bottom sheets. Each is keyed by a route string built from RBRoutes
 * paths and, for per-track screens, RBArgs placeholders. The single springSpec drives all the
 * slide transitions, so changing it retimes every animated screen at once. Most destinations
 * receive their NavBackStackEntry and read their own arguments, while several take rbState and
 * dispatcher directly. The edit release routes are added into the same graph at the end.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog

import io.amuse.android.presentation.compose.component.bottomSheetDialog.BottomSheetBehaviorProperties
import io.amuse.android.presentation.compose.component.bottomSheetDialog.BottomSheetProperties
import io.amuse.android.presentation.compose.component.navHost.bottomSheet
import io.amuse.android.presentation.compose.screen.editRelease.editReleaseGraph
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBArgs.*
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBRoutes.*
import io.amuse.android.domain.redux.releaseBuilder.state.RBState

/**
 * Must be called inside a NavHost builder. rbState is read through .value inside each content
 * lambda, so those destinations read the current state when they compose rather than a snapshot
 * taken while the graph is built.
 */
fun NavGraphBuilder.rbScreenGraph(
    springSpec: TweenSpec<Float>,
    dispatcher: RBReleaseScreenDispatcher,
    rbState: State<RBState>
) {
    // StartView + setup screen
    composable(route = RB_SPLASH.path, content = { RBSplashScreenDestination(it) })

    // Draft
    dialog(route = RB_DRAFT_DIALOG.path, content = { RBDraftDialogDestination(it) })

    // SetupView + all its forms
    composable(route = RB_DETAILS.path, content = { RBDetailsScreenDestination(it) })
    // The six cover art routes all show RBCoverArtDestination with the same slide-in and slide-out
    // animations for push and pop. They are registered one by one because each route string is
    // matched exactly, so a new cover art variant needs its own entry here.
    composable(
        route = RB_DETAILS_COVER_ART_TEXT.path,
        content = { RBCoverArtDestination(it) },
        enterTransition = { coverArtGraphSlideIn(springSpec) },
        exitTransition = { coverArtGraphSlideOut(springSpec) },
        popEnterTransition = { coverArtGraphSlideIn(springSpec) },
        popExitTransition = { coverArtGraphSlideOut(springSpec) }
    )
    composable(
        route = RB_DETAILS_COVER_ART_LOGOS.path,
        content = { RBCoverArtDestination(it) },
        enterTransition = { coverArtGraphSlideIn(springSpec) },
        exitTransition = { coverArtGraphSlideOut(springSpec) },
        popEnterTransition = { coverArtGraphSlideIn(springSpec) },
        popExitTransition = { coverArtGraphSlideOut(springSpec) }
    )

    composable(
        route = RB_DETAILS_COVER_ART_BLURRY.path,
        content = { RBCoverArtDestination(it) },
        enterTransition = { coverArtGraphSlideIn(springSpec) },
        exitTransition = { coverArtGraphSlideOut(springSpec) },
        popEnterTransition = { coverArtGraphSlideIn(springSpec) },
        popExitTransition = { coverArtGraphSlideOut(springSpec) }
    )

    composable(
        route = RB_DETAILS_COVER_ART_TEXT_ERROR.path,
        content = { RBCoverArtDestination(it) },
        enterTransition = { coverArtGraphSlideIn(springSpec) },
        exitTransition = { coverArtGraphSlideOut(springSpec) },
        popEnterTransition = { coverArtGraphSlideIn(springSpec) },
        popExitTransition = { coverArtGraphSlideOut(springSpec) }
    )
    composable(
        route = RB_DETAILS_COVER_ART_LOGO_ERROR.path,
        content = { RBCoverArtDestination(it) },
        enterTransition = { coverArtGraphSlideIn(springSpec) },
        exitTransition = { coverArtGraphSlideOut(springSpec) },
        popEnterTransition = { coverArtGraphSlideIn(springSpec) },
        popExitTransition = { coverArtGraphSlideOut(springSpec) }
    )
    composable(
        route = RB_DETAILS_COVER_ART_BLURRY_ERROR.path,
        content = { RBCoverArtDestination(it) },
        enterTransition = { coverArtGraphSlideIn(springSpec) },
        exitTransition = { coverArtGraphSlideOut(springSpec) },
        popEnterTransition = { coverArtGraphSlideIn(springSpec) },
        popExitTransition = { coverArtGraphSlideOut(springSpec) }
    )

    // Language and genre share one bottom sheet destination, which receives the back stack entry
    // carrying the matched route. The track lyrics language, stores and countries sheets below use
    // the same pattern.
    bottomSheet(
        route = RB_DETAILS_LANGUAGE.path,
        content = { RepertoireBottomSheetScreenDestination(it) }
    )
    bottomSheet(
        route = RB_DETAILS_GENRE.path,
        content = { RepertoireBottomSheetScreenDestination(it) }
    )

    // TrackView
    composable(
        route = "${RB_TRACK.path}/{${TRACK_INDEX.value}}",
        content = { RBTrackScreenDestination(it) },
        enterTransition = { forwardTransitionIn(springSpec) },
        exitTransition = { exitTransitionOut(springSpec) },
        popEnterTransition = { backTransitionIn(springSpec) },
        popExitTransition = { exitTransitionOut(springSpec) }
    )
    // Per-track routes append a TRACK_INDEX placeholder. Navigating to the track path followed by
    // "/2" matches this template and stores "2" as a string argument under the TRACK_INDEX.value
    // key. A path without that segment does not match these routes.
    bottomSheet(
        route = "${RB_TRACK_LANGUAGE.path}/{${TRACK_INDEX.value}}",
        content = { RepertoireBottomSheetScreenDestination(it) }
    )

    // Unlike the sheets around it, this content ignores the back stack entry and is built from the
    // whole RBState plus the dispatcher. The index segment shapes the route but is not passed to
    // the destination from here.
    bottomSheet(
        route = "${RB_TRACK_VERSION.path}/{${TRACK_INDEX.value}}",
        content = {
            TrackVersionBottomSheetDestination(rbState = rbState.value, dispatcher = dispatcher)
        }
    )
    // Forward pushes use forwardTransitionIn and returns use backTransitionIn, while both exit
    // directions share exitTransitionOut. The track and splits screens that declare transitions
    // repeat this pairing.
    composable(
        route = "${RB_TRACK_ADD_ARTIST.path}/{${TRACK_INDEX.value}}",
        content = { RBAddArtistDestination(it) },
        enterTransition = { forwardTransitionIn(springSpec) },
        exitTransition = { exitTransitionOut(springSpec) },
        popEnterTransition = { backTransitionIn(springSpec) },
        popExitTransition = { exitTransitionOut(springSpec) }
    )
    // Shares RBAddArtistDestination with the add route, but only this template carries a second
    // ARTIST_INDEX segment. For example, path/0/3 yields track "0" and artist "3".
    composable(
        route = "${RB_TRACK_UPDATE_ARTIST.path}/{${TRACK_INDEX.value}}/{${ARTIST_INDEX.value}}",
        content = { RBAddArtistDestination(it) },
        enterTransition = { forwardTransitionIn(springSpec) },
        exitTransition = { exitTransitionOut(springSpec) },
        popEnterTransition = { backTransitionIn(springSpec) },
        popExitTransition = { exitTransitionOut(springSpec) }
    )
    // Both Spotify picker sheets open in the Expanded behavior state. Their routes take no track
    // index.
    bottomSheet(
        route = SPOTIFY_ARTIST_PICKER.path,
        bottomSheetProperties = BottomSheetProperties(
            behaviorProperties = BottomSheetBehaviorProperties(
                state = BottomSheetBehaviorProperties.State.Expanded
            )
        ),
        content = { SpotifyArtistPickerBottomSheetDestination(it) }
    )
    bottomSheet(
        route = SPOTIFY_CONTRIBUTOR_PICKER.path,
        bottomSheetProperties = BottomSheetProperties(
            behaviorProperties = BottomSheetBehaviorProperties(
                state = BottomSheetBehaviorProperties.State.Expanded
            )
        ),
        content = { SpotifyContributorPickerBottomSheetDestination(it) }
    )

    // The message argument is parsed to Int inside a lambda, so RBDialogDestination reads it only
    // when it calls me. A missing bundle or argument falls back to 0.
    dialog(
        route = "${RB_DIALOG_MESSAGE}/{${DIALOG_MESSAGE.value}}",
        content = {
            RBDialogDestination(
                me = { it.arguments?.getString(DIALOG_MESSAGE.value)?.toInt() ?: 0 },
                dispatcher = dispatcher
            )
        }
    )
    // Parses the message the same way as the single-argument dialog and reads the header from a
    // second segment through me2. Each lambda falls back to 0 on its own.
    dialog(
        route = "${RB_DIALOG_MESSAGE_HEADER}/{${DIALOG_MESSAGE.value}}/{${DIALOG_HEADER.value}}",
        content = {
            RBDialogDestination(
                me = { it.arguments?.getString(DIALOG_MESSAGE.value)?.toInt() ?: 0 },
                me2 = { it.arguments?.getString(DIALOG_HEADER.value)?.toInt() ?: 0 },
                dispatcher = dispatcher
            )
        }
    )

    bottomSheet(
        route = "${RB_TRACK_EXPLICIT_CONTENT.path}/{${TRACK_INDEX.value}}",
        content = {
            TrackExplicitContentBottomSheetDestination(rbState = rbState.value, dispatcher = dispatcher)
        }
    )
    bottomSheet(
        route = "${RB_TRACK_LYRICS_LANGUAGE.path}/{${TRACK_INDEX.value}}",
        content = { RepertoireBottomSheetScreenDestination(it) }
    )

    bottomSheet(
        route = "${RB_TRACK_RECORDING_YEAR.path}/{${TRACK_INDEX.value}}",
        content = {
            TrackRecordingYearBottomSheetDestination(rbState = rbState.value, dispatcher = dispatcher)
        }
    )

    bottomSheet(
        route = "${RB_TRACK_REMASTERING_YEAR.path}/{${TRACK_INDEX.value}}",
        content = {
            TrackRemasteringYearBottomSheetDestination(rbState = rbState.value, dispatcher = dispatcher)
        }
    )
    // ISRC and TikTok are dialogs rather than sheets. The ISRC dialog reads its back stack entry,
    // while the TikTok dialog is built from rbState and dispatcher.
    dialog(
        route = "${RB_TRACK_ISRC.path}/{${TRACK_INDEX.value}}",
        content = { RBIsrcDialogDestination(it) }
    )
    bottomSheet(
        route = "${RB_TRACK_ORIGIN.path}/{${TRACK_INDEX.value}}",
        content = {
            TrackOriginalReleaseStoreBottomSheetDestination(rbState = rbState.value, dispatcher = dispatcher)
        }
    )
    dialog(
        route = "${RB_TRACK_TIKTOK.path}/{${TRACK_INDEX.value}}",
        content = { TiktokDialogDestination(rbState = rbState.value, dispatcher = dispatcher) }
    )

    // No transitions are given here, so this screen falls back to the NavHost's default enter and
    // exit animations, unlike the contributor screens after it.
    composable(
        route = "${RB_TRACK_ADD_WRITER.path}/{${TRACK_INDEX.value}}",
        content = { RBAddWriterScreenDestination(it) }
    )
    composable(
        route = "${RB_TRACK_ADD_CONTRIBUTOR.path}/{${TRACK_INDEX.value}}",
        content = { RBAddContributorDestination(it) },
        enterTransition = { forwardTransitionIn(springSpec) },
        exitTransition = { exitTransitionOut(springSpec) },
        popEnterTransition = { backTransitionIn(springSpec) },
        popExitTransition = { exitTransitionOut(springSpec) }
    )

    // The update route reuses RBAddContributorDestination. Its extra CONTRIBUTOR_INDEX segment
    // follows the track index, mirroring the artist update route.
    composable(
        route = "${RB_TRACK_UPDATE_CONTRIBUTOR.path}/{${TRACK_INDEX.value}}/{${CONTRIBUTOR_INDEX.value}}",
        content = { RBAddContributorDestination(it) },
        enterTransition = { forwardTransitionIn(springSpec) },
        exitTransition = { exitTransitionOut(springSpec) },
        popEnterTransition = { backTransitionIn(springSpec) },
        popExitTransition = { exitTransitionOut(springSpec) }
    )

    // SplitsView
    composable(
        route = RB_SPLITS.path,
        content = { RBSplitsScreenDestination(it) },
        enterTransition = { forwardTransitionIn(springSpec) },
        exitTransition = { exitTransitionOut(springSpec) },
        popEnterTransition = { backTransitionIn(springSpec) },
        popExitTransition = { exitTransitionOut(springSpec) }
    )
    // This sheet opens Expanded and also sets isDraggable to false, the only sheet here with that
    // flag.
    bottomSheet(
        route = "${RB_SPLITS_ADD_SPLIT_ARTIST.path}/{${TRACK_INDEX.value}}",
        content = { AddSplitArtistBottomSheetDestination(it) },
        bottomSheetProperties = BottomSheetProperties(
            behaviorProperties = BottomSheetBehaviorProperties(
                state = BottomSheetBehaviorProperties.State.Expanded,
                isDraggable = false
            )
        )
    )

    // DistributionView + all its forms
    composable(
        route = RB_DISTRIBUTION.path,
        content = { RBDistributionScreenDestination(it) }
    )
    bottomSheet(
        route = RB_DISTRIBUTION_STORES.path,
        content = {
            RepertoireBottomSheetScreenDestination(navBackStackEntry = it)
        }
    )
    bottomSheet(
        route = RB_DISTRIBUTION_COUNTRIES.path,
        content = {
            RepertoireBottomSheetScreenDestination(navBackStackEntry = it)
        }
    )
    // Both date pickers share one dialog destination, and each passes its own back stack entry, as
    // the repertoire sheets do.
    dialog(
        route = RB_DISTRIBUTION_DATE_PICKER.path,
        content = { RepertoireDatePickerDialogDestination(navBackStackEntry = it) }
    )
    dialog(
        route = RB_DISTRIBUTION_ORIGINAL_DATE_PICKER.path,
        content = { RepertoireDatePickerDialogDestination(navBackStackEntry = it) }
    )
    // The debug menu and the submitted dialog take no arguments and do not receive their back
    // stack entry.
    bottomSheet(
        route = RB_DEBUG_MENU.path,
        content = { RBDebugMenuScreenDestination() }
    )

    // Summary
    composable(
        route = SUMMARY_SCREEN.path,
        content = { RBSummaryScreenDestination(navBackStackEntry = it) }
    )

    dialog(
        route = RB_SUBMITTED.path,
        content = { RBSubmittedDestination() }
    )

    // Edit Release
    editReleaseGraph(
        springSpec = springSpec
    )
}
