package io.amuse.android.presentation.compose.screen.subscription

import androidx.compose.material.BottomSheetScaffoldState

/** Collapses the bottom sheet if it is expanded. */
private suspend fun subscriptionScreenComponentCollapseSheet(
    bottomSheetScaffoldState: BottomSheetScaffoldState
) {
    // The check skips collapse when the sheet is already collapsed, so no animation starts.
    if (bottomSheetScaffoldState.bottomSheetState.isExpanded) {
        bottomSheetScaffoldState.bottomSheetState.collapse()
    }
}
