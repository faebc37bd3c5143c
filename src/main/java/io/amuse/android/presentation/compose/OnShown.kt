/*
 * Modifier that reports the first placement of an element, plus a function form taking the
 * modifier as a parameter.
 */
package io.amuse.android.presentation.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Runs onShown once, the first time the element is placed on screen.
 */
fun Modifier.onShown(onShown: () -> Unit): Modifier = composed {
    // Held per composition, so an element that leaves and re-enters composition fires onShown
    // again.
    var shown by remember { mutableStateOf(false) }
    onGloballyPositioned {
        if (!shown) {
            shown = true
            onShown()
        }
    }
}

/**
 * A distinct JVM name is needed because the extension above has the same JVM parameters.
 */
@JvmName("onShownOf")
fun onShown(modifier: Modifier = Modifier, onShown: () -> Unit): Modifier = modifier.onShown(onShown)
