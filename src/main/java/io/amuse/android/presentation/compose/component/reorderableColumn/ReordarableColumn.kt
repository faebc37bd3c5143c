/*
 * Creates a reordering state once per composition slot and provides a helper that tests whether a
 * given row is the one being dragged.
 */
package io.amuse.android.presentation.compose.component.reorderableColumn

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberReorderingState(onReorder: (Int, Int) -> Unit): ReorderingState =
    remember { ReorderingState(onReorder) }

/**
 * True only when a drag is active and the index matches the dragged row.
 */
internal fun isDragging(
    dragging: Boolean,
    index: Int,
    draggingItemIndex: Int
) = dragging && draggingItemIndex == index
