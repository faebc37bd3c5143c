/*
 * Shows a text message centred inside a box with a dashed, rounded outline drawn in the theme's
 * error colour.
 */
package io.amuse.android.presentation.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.util.dashedBorder

@Composable
fun AmuseAlertTextBox(
    modifier: Modifier = Modifier,
    text: String,
) {
    Box(
        modifier = modifier.dashedBorder(
            strokeWidth = 2.dp,
            cornerRadius = 4.dp,
            color = MaterialTheme.colors.error
        ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(16.dp),
            color = MixTapeColors.onSurfaceDefault,
            style = amuseTypography().subtitle2
        )
    }
}
