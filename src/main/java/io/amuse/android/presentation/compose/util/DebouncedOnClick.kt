/*
 * Wraps clickable so that a burst of taps runs onClick only once.
 */
package io.amuse.android.presentation.compose.util

import androidx.compose.foundation.clickable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Clickable that drops clicks arriving less than debounceTime milliseconds after the last accepted
 * one.
 */
fun Modifier.debouncedOnClick(
    enabled: Boolean = true,
    debounceTime: Long = 1000L,
    onClick: () -> Unit,
): Modifier = this.composed {
    // composed gives each modified element its own timestamp, and starting at 0 lets the first
    // click through. With the default 1000: accepted at 10000, a click at 10600 is dropped without
    // moving the timestamp, and one at 11000 passes.
    var lastClickTime by remember { mutableStateOf(0L) }
    clickable(enabled = enabled) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= debounceTime) {
            lastClickTime = currentTime
            onClick()
        }
    }
}
