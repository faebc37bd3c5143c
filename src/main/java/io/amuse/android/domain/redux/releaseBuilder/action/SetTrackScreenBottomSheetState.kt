package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.redux.releaseBuilder.state.TrackScreenBottomSheetState

/**
 * Screen-level action with no track ID; it only sets the bottom sheet state.
 */
data class SetTrackScreenBottomSheetState(
    val bottomSheetState: TrackScreenBottomSheetState
) : RBAction()
