/*
 * Connects a long-press drag on one row to the shared reordering state.
 */
package io.amuse.android.presentation.compose.component.reorderableColumn

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Starts with this row's index, then forwards only the vertical drag delta, and ends with either a
 * drop or a cancel.
 */
suspend fun PointerInputScope.detectReorderDrag(
    state: ReorderingState,
    index: Int
) {
    detectDragGesturesAfterLongPress(
        onDragStart = { state.start(index) },
        onDragEnd = { state.drop() },
        onDragCancel = { state.cancel() },
        onDrag = { _, dragAmount ->
            state.drag(dragAmount.y)
        }
    )
}
