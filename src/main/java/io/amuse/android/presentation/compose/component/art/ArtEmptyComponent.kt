/*
 * Renders the empty art tile: a clickable 150dp square with rounded corners and a muted
 * background. It holds a tinted placeholder icon above a centred caption, spaced evenly down a
 * column. Any tap on the tile goes to the caller's onClick, so the tile keeps no state of its own.
 */
package io.amuse.android.presentation.compose.component.art

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import io.amuse.android.R
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.appTypography

@Composable
fun ArtEmptyComponent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The clip comes before the background and clickable, so the fill and the press feedback both
    // follow the 8dp rounded corners. SpaceEvenly splits the space left after the 70dp icon and
    // the caption into equal gaps above, between and below them.
    Column(
        modifier =
            modifier
                .size(150.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(MixTapeColors.onSurfaceMuted3)
                .clickable(
                    onClick = onClick
                ),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is sized to 70dp, under half the tile, and tinted with one colour.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_cover_art_placeholder),
            contentDescription = "",
            modifier = Modifier.size(70.dp),
            tint = MixTapeColors.surface5
        )
        // The horizontal padding keeps the centred caption clear of the tile edges when the string
        // wraps to more lines.
        Text(
            text = stringResource(id = R.string.amuse_app_component_art_empty_button),
            modifier = Modifier.padding(horizontal = 8.dp),
            color = MixTapeColors.primary,
            style = appTypography().caption,
            textAlign = TextAlign.Center
        )
    }
}
