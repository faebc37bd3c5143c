/*
 * Material 3 loading overlay: a centred spinner on a theme-coloured surface whose no-op click
 * handler swallows taps while it is shown.
 */
package io.amuse.android.presentation.compose.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun FullScreenLoadingM3(modifier: Modifier = Modifier) {
    // Surface paints the theme's surface colour, so unlike the transparent overlay this one hides
    // what lies beneath.
    Surface {
        val interactionSource = remember { MutableInteractionSource() }
        // The caller's modifier goes to this Box, not the Surface, which simply wraps whatever
        // size the Box ends up with.
        Box(
            modifier = modifier
                .fillMaxSize()
                .clickable(interactionSource = interactionSource, indication = null) {},
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
}
