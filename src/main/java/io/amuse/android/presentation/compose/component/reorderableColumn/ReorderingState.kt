/*
 * Tracks a single drag in a reorderable column. start opens the drag, drag moves it and recomputes
 * the target slot, and drop or cancel ends it. The public fields are Compose state, so readers
 * recompose as they change. childSizes is a plain list that drag reads by index as each child's
 * measured size.
 */
package io.amuse.android.presentation.compose.component.reorderableColumn

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.IntSize

/**
 * Drag state of a ReorderableList. While reordering, draggingItemIndex is the dragged child,
 * offsetY how far it moved from its slot, and newTargetIndex the slot it would drop into (-1
 * when not dragging). Dropping on another slot calls onReorder(from, to).
 */
class ReorderingState(private val onReorder: (Int, Int) -> Unit) {
    internal val childSizes = mutableListOf<IntSize>()

    var reordering by mutableStateOf(false)
        private set
    var draggingItemIndex by mutableIntStateOf(-1)
        private set
    var newTargetIndex by mutableIntStateOf(-1)
        private set
    var offsetY by mutableFloatStateOf(0f)
        private set

    fun start(index: Int) {
        draggingItemIndex = index
        newTargetIndex = index
        offsetY = 0f
        reordering = true
    }

    /**
     * Does nothing unless start has opened a drag.
     */
    fun drag(dragAmount: Float) {
        if (!reordering) return
        offsetY += dragAmount
        var target = draggingItemIndex
        var remaining = offsetY
        // Walks toward later slots while the remaining offset is more than half the next child's
        // height, using up that child's height at each step. Example: with 100 px children and
        // offsetY 160, 160 > 50 moves one slot and leaves 60, and 60 > 50 moves a second slot and
        // leaves -40, which stops the walk.
        if (remaining > 0) {
            while (target + 1 < childSizes.size && remaining > childSizes[target + 1].height / 2f) {
                remaining -= childSizes[target + 1].height
                target++
            }
        } else {
            // The same walk toward earlier slots, stopping at index 0.
            while (target - 1 >= 0 && -remaining > childSizes[target - 1].height / 2f) {
                remaining += childSizes[target - 1].height
                target--
            }
        }
        newTargetIndex = target
    }

    fun drop() {
        val from = draggingItemIndex
        val to = newTargetIndex
        // State is cleared before onReorder runs, so the callback already sees no active drag.
        reset()
        // Nothing is reported if there was no drag or if the item was dropped on its own slot.
        if (from != -1 && to != -1 && from != to) {
            onReorder(from, to)
        }
    }

    fun cancel() {
        reset()
    }

    private fun reset() {
        reordering = false
        draggingItemIndex = -1
        newTargetIndex = -1
        offsetY = 0f
    }
}
