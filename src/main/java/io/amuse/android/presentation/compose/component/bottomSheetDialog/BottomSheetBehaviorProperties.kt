package io.amuse.android.presentation.compose.component.bottomSheetDialog

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Settings handed to the sheet's BottomSheetBehavior: the state it opens in, whether it can be
 * dragged or hidden by a swipe, and whether the collapsed state is skipped.
 */
data class BottomSheetBehaviorProperties(
    val state: State = State.Collapsed,
    val isDraggable: Boolean = true,
    val isHideable: Boolean = true,
    val skipCollapsed: Boolean = false,
    val isFitToContents: Boolean = true,
) {
    enum class State(val value: Int) {
        Expanded(BottomSheetBehavior.STATE_EXPANDED),
        HalfExpanded(BottomSheetBehavior.STATE_HALF_EXPANDED),
        Collapsed(BottomSheetBehavior.STATE_COLLAPSED),
    }
}
