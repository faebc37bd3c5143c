/*
 * Shows the error state of the cover-art tile: a 150dp rounded tile with an error-coloured border,
 * a placeholder icon and a label, which calls onClick when tapped, with an error message
 * underneath that animates in. A remembered flag, set by a launched effect, drives that message's
 * visibility.
 */
package io.amuse.android.presentation.compose.component.art

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
fun ArtComponentError(
    modifier: Modifier,
    errorText: String? = null,
    onClick: () -> Unit,
) {
    // Starts false so that when the effect sets it, AnimatedVisibility plays its enter animation
    // instead of showing the text at once.
    val isSupportingTextVisible = remember { mutableStateOf(false) }
    // The supporting text is shown only when a specific error text is given.
    LaunchedEffect(key1 = Unit) {
        // The effect is keyed on Unit, so this check runs once when the composable enters
        // composition. A change of errorText while it stays in composition does not rerun it.
        if (!errorText.isNullOrBlank()) {
            isSupportingTextVisible.value = true
        }
    }
    // The outer column takes a bare Modifier, so the caller's modifier shapes only the tile. The
    // spacer and the message sit outside the tile.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The clip comes before background, so the fill follows the 8dp corners. Clickable comes
        // last, so the whole clipped tile takes taps and its ripple keeps to the rounded shape.
        Column(
            modifier = modifier
                .size(150.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(MixTapeColors.onSurfaceMuted3)
                .border(
                    1.dp,
                    MaterialTheme.colors.error,
                    shape = RoundedCornerShape(8.dp),
                )
                .clickable { onClick() },
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The children take fresh modifiers, so any padding or size on the caller's modifier
            // applies only to the tile, not again to the icon and the label.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_cover_art_placeholder),
                contentDescription = "",
                modifier = Modifier.size(70.dp),
                tint = MixTapeColors.surface5,
            )
            Text(
                text = stringResource(id = R.string.amuse_app_component_art_empty_button),
                modifier = Modifier.padding(horizontal = 8.dp),
                color = MixTapeColors.primary,
                textAlign = TextAlign.Center,
                style = appTypography().caption,
            )
        }
        // The 8dp gap stays in the layout even while the message is hidden.
        Spacer(Modifier.height(8.dp))
        // orEmpty only meets the non-null text parameter. The message becomes visible only when
        // errorText is neither null nor blank.
        AnimatedVisibility(
            visible = isSupportingTextVisible.value,
            content = {
                Text(
                    text = errorText.orEmpty(),
                    modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
                    style = appTypography().caption,
                    color = MaterialTheme.colors.error,
                )
            },
        )
    }
}
