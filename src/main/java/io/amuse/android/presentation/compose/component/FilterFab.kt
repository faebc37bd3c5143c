/*
 * Draws a floating action button whose icon slot is always shown and whose text slot appears
 * beside it only while extended is true. The caller holds the extended flag, and toggling it
 * animates the text in or out, so the button grows and shrinks while the icon stays in place.
 */
package io.amuse.android.presentation.compose.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.amuse.android.presentation.compose.Constants

@Composable
fun FilterFAB(
    modifier: Modifier = Modifier,
    extended: Boolean,
    text: @Composable () -> Unit,
    icon: @Composable () -> Unit,
    onClick: () -> Unit = {}
) {
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier
    ) {
        Row(
            modifier = Modifier.padding(start = Constants.paddingSize, end = Constants.paddingSize),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            icon()

            // Inside a Row this is the RowScope overload, so by default the text expands
            // horizontally and fades rather than popping in.
            AnimatedVisibility(visible = extended) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The spacer sits inside the animated block so the gap vanishes with the text,
                    // leaving an icon-only button when collapsed.
                    Spacer(Modifier.width(12.dp))

                    text()
                }
            }
        }
    }
}
