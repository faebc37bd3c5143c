/*
 * Covers its bounds with a transparent layer that takes every tap and shows a centred progress
 * spinner. The content underneath stays visible but cannot be touched while this is composed.
 */
package io.amuse.android.presentation.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.amuse.android.presentation.compose.MixTapeColors

/**
 * Full screen loading
 *
 * A full screen circular loading that blocks all user input till it is removed from the view hierarchy
 */
@Composable
fun FullScreenLoading(
    modifier: Modifier = Modifier
) {
    // Remembered so recompositions reuse one source; paired with a null indication, taps on the
    // overlay draw no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The empty click handler consumes taps here. fillMaxSize only reaches as far as the parent's
    // constraints, so input outside them still gets through.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MixTapeColors.transparent)
            .clickable(interactionSource = interactionSource, indication = null) {},
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}
