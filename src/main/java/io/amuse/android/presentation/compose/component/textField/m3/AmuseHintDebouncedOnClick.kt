/*
 * Wraps a callback so it fires only when more than debounceTime milliseconds have passed since the
 * previous call, which is kept in shared state.
 */
package io.amuse.android.presentation.compose.component.textField.m3

import androidx.compose.runtime.MutableState
import kotlinx.datetime.Clock

class AmuseHintDebouncedOnClick(
    private val debounceTime: Long,
    private val lastTimeClicked: MutableState<Long>,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val now = Clock.System.now().toEpochMilliseconds()
        // With debounceTime 500 and the last call at 1000, a click at 1500 is dropped, because 500
        // is not more than 500.
        val shouldTakeClick =
            now - lastTimeClicked.value > debounceTime
        if (shouldTakeClick) {
            onClick()
        }

        // Every click restarts the debounce window, including ignored ones
        lastTimeClicked.value = now
    }
}
