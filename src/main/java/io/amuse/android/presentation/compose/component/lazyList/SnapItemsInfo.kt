package io.amuse.android.presentation.compose.component.lazyList

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue

class SnapItemsInfo(private val lazyListState: LazyListState) {

    /**
     * Returns the item that is closest to the center of the screen.
     */
    val currentItem: LazyListItemInfo? by derivedStateOf {
        // Last visible item whose offset is at or before its centring offset, or null if none is.
        // Viewport end 1000, item size 200: offset 400.
        visibleItems
            .filter { it.offset <= snapOffsetForItem(startScrollOffset, endScrollOffset, it.size) }
            .lastOrNull()
    }

    /** see [snapOffsetForItem] */
    private var startScrollOffset = 0

    /**
     * Read on each access, so viewport size changes apply.
     */
    private val endScrollOffset: Int
        get() = lazyListState.layoutInfo.viewportEndOffset

    private val visibleItems: Sequence<LazyListItemInfo>
        get() = lazyListState.layoutInfo.visibleItemsInfo.asSequence()

    /**
     * @return the offset used to evaluate whether the item is currently active.
     *
     * Defaults to the center of the viewport.
     */
    private fun snapOffsetForItem(startOffset: Int, endOffset: Int, size: Int): Int = startOffset + (endOffset - startOffset - size) / 2
}
