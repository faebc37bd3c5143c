/*
 * Lays the children out as a vertical stack and lets a drag move one child through the list. Each
 * measure pass records every child's size into the shared state. Placement then reads that state's
 * drag index, target index and offset to open a gap at the target and to move the dragged child
 * along with the pointer.
 */
package io.amuse.android.presentation.compose.component.reorderableColumn

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

internal class ReorderableListMeasurePolicy(private val state: ReorderingState) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Every child gets the full incoming constraints, so rows are not narrowed to fit one
        // another.
        val placeables = measurables.map { measurable -> measurable.measure(constraints) }

        // The list is cleared first so that sizes from an earlier pass, or from removed children,
        // do not remain.
        state.childSizes.clear()
        state.childSizes.addAll(placeables.map { placeable -> IntSize(placeable.measuredWidth, placeable.measuredHeight) })

        // The width is the widest child, or minWidth when there are no children; the height is the
        // sum of all the heights.
        val childWidth = placeables.maxByOrNull { it.width }?.width ?: constraints.minWidth
        val childHeight = placeables.sumOf { it -> it.measuredHeight }

        return layout(childWidth, childHeight) {
            // delta is the running y position of the next slot.
            var delta = 0

            placeables.forEachIndexed { index, placeable ->
                if (state.reordering && (index == state.newTargetIndex) && index != state.draggingItemIndex) {
                    // When dragging upward, the target row moves down by the dragged row's height,
                    // which opens the gap above it.
                    if (state.offsetY < 0) {
                        delta += placeables[state.draggingItemIndex].height
                    }
                }

                // Only the dragged row follows the pointer offset; every other row sits at delta.
                val yOffset = if ((state.reordering) && index == state.draggingItemIndex) {
                    delta + state.offsetY.roundToInt()
                } else {
                    delta
                }
                placeable.place(
                    x = 0,
                    y = yOffset.let {
                        // Add y offset if this item is being dragged
                        if (state.reordering && index == state.draggingItemIndex) {
                            // Keep the drag gesture from going outside the top and bottom of the list
                            if (state.newTargetIndex == 0 && state.offsetY < 0) {
                                // Here yOffset minus delta minus the offset leaves 0, which pins
                                // the row to the top.
                                yOffset - delta - state.offsetY.toInt()
                            } else if (state.newTargetIndex == placeables.lastIndex && state.offsetY > 0) {
                                // This sums the heights from the dragged row up to, but not
                                // including, the last row, and places the dragged row at delta
                                // plus that sum.
                                val distance = placeables.subList(index, state.newTargetIndex)
                                    .sumOf { it.height }
                                yOffset - state.offsetY.toInt() + distance
                            } else if (
                                (state.newTargetIndex == -1 || index == state.newTargetIndex) || state.offsetY >= 0
                            ) {
                                yOffset
                            } else {
                                // While moving upward past other rows, the dragged row is pulled
                                // up by the target's height.
                                yOffset - placeables[state.newTargetIndex].height
                            }
                        } else {
                            yOffset
                        }
                    }
                )

                // When dragging downward, the gap opens below the target instead. For example,
                // with three rows of 100, row 0 dragged by +150 and a target of 1: row 0 is drawn
                // at 150, row 1 at 0, and row 2 at 200.
                if (state.reordering && index == state.newTargetIndex && index != state.draggingItemIndex) {
                    if (state.offsetY > 0) {
                        delta += placeables[state.draggingItemIndex].height
                    }
                }

                // The dragged row's own slot is skipped unless there is no target or it is its own
                // target, so its height counts only once.
                if (!state.reordering || index != state.draggingItemIndex || (state.newTargetIndex == -1 || index == state.newTargetIndex)) {
                    delta += placeable.measuredHeight
                }
            }
        }
    }
}
