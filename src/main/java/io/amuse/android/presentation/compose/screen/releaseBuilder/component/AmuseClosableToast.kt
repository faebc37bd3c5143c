/*
 * Shows a one-line banner with a close icon on the left, and the banner collapses with a vertical
 * shrink animation when that icon is tapped. Whether it is collapsed is kept in local remembered
 * state, so the caller is never told about the dismissal and cannot reopen the banner.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography

@Composable
fun AmuseClosableToast(modifier: Modifier = Modifier, text: String) {
    // Starts false, so the banner is visible on first composition; because it is held by remember,
    // the dismissal holds across recompositions but resets if this composable leaves the
    // composition.
    var isCollapsed by remember { mutableStateOf(false) }
    // Only an exit animation is set, and it plays once when isCollapsed flips to true.
    AnimatedVisibility(
        visible = !isCollapsed,
        exit = shrinkVertically()
    ) {
        Row(
            modifier = modifier
                .background(MixTapeColors.surface5)
                .padding(top = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The click only ever sets isCollapsed to true, so dismissing the banner is one-way
            // for this composition.
            IconButton(
                onClick = {
                    isCollapsed = true
                },
                content = {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "",
                    )
                }
            )
            Text(
                text = text,
                color = MixTapeColors.onSurfaceDefault,
                style = amuseTypography().body2,
            )
        }
    }
}
