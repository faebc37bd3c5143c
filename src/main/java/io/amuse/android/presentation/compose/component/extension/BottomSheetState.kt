/*
 * Adds a toggle to Material's BottomSheetState. It suspends while expand or collapse runs, so it
 * must be called from a coroutine.
 */
package io.amuse.android.presentation.compose.component.extension

import androidx.compose.material.BottomSheetState
import androidx.compose.material.ExperimentalMaterialApi

/** Expands a collapsed sheet, otherwise collapses it. */
@OptIn(ExperimentalMaterialApi::class)
suspend fun BottomSheetState.toggle() {
    if (isCollapsed) {
        expand()
    } else {
        collapse()
    }
}
