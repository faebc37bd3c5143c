/*
 * Suspending callback that, when invoked from a coroutine, animates the given lazy list to its
 * first item.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.language

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToFirstItem(
    private val lazyListState: LazyListState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // animateScrollToItem suspends until the animation ends, so the caller resumes only once
        // the list is at index 0.
        lazyListState.animateScrollToItem(0)
    }

}
