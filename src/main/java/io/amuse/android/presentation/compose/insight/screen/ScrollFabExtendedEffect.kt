/*
 * Extends or collapses a floating action button from the direction of scrolling, by writing to
 * shared state.
 */
package io.amuse.android.presentation.compose.insight.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

@Composable
private fun ScrollFabExtendedEffect(scrollState: ScrollState, fabExtendedDelegate: MutableState<Boolean>) {
    // The constant key starts the collector once per entry into composition, and recompositions
    // never restart it.
    LaunchedEffect(true) {
        // Starting at 0 means a first reading of 0 changes nothing, while a first reading of 50
        // collapses the FAB. Going from 120 to 80 extends it.
        var last = 0
        // Extend the FAB while scrolling up, collapse it while scrolling down.
        snapshotFlow { scrollState.value }.collect { current ->
            if (current < last) fabExtendedDelegate.value = true
            if (current > last) fabExtendedDelegate.value = false
            last = current
        }
    }
}
