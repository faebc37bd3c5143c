package io.amuse.android.presentation.compose.component.reorderableColumn

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout

/**
 * Column whose children can be moved by a long press and drag; itemContent gets the index, the
 * item and whether it is the one being dragged.
 */
@Composable
fun <T> ReorderableList(
    modifier: Modifier = Modifier,
    reorderingState: ReorderingState,
    items: List<T>,
    itemContent: @Composable (index: Int, item: T, isDragging: Boolean) -> Unit,
) {
    Layout(
        modifier = modifier,
        content = {
            items.forEachIndexed { index, item ->
                Box(modifier = Modifier.pointerInput(index) { detectReorderDrag(reorderingState, index) }) {
                    itemContent(
                        index,
                        item,
                        isDragging(reorderingState.reordering, index, reorderingState.draggingItemIndex),
                    )
                }
            }
        },
        measurePolicy = remember(reorderingState) { ReorderableListMeasurePolicy(reorderingState) },
    )
}
