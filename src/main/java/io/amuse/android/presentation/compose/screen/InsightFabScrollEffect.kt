/*
 * Keeps the FAB extended while the scroll offset stays the same or drops, and collapses it when
 * the offset grows. Collection suspends until it is cancelled.
 */
package io.amuse.android.presentation.compose.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

suspend fun InsightFabScrollEffect(
    scrollState: ScrollState,
    fabExtended: MutableState<Boolean>,
) {
    // Starts at 0, so a first emission of 0 leaves the FAB extended.
    var prev = 0
    snapshotFlow { scrollState.value }.collect { value ->
        fabExtended.value = value <= prev

        prev = value
    }
}
