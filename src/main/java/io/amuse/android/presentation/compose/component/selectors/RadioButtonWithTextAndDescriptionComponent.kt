/*
 * Draws one selectable option: a 20 dp radio button, with the label and an optional description
 * stacked beside it. The whole row and the button both report a tap by passing the label text to
 * onClick, so callers tell options apart by their text, not by an index. No selection state is
 * kept here. Checked comes from the caller, who must update it in onClick for the button to
 * change.
 */
package io.amuse.android.presentation.compose.component.selectors

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography

/**
 * Two options with the same text cannot be told apart in onClick, because the text is the only
 * value passed back.
 */
@Composable
fun RadioButtonWithTextAndDescriptionComponent(
    modifier: Modifier = Modifier,
    text: String,
    description: String?,
    checked: Boolean,
    enabled: Boolean = true,
    onClick: (String) -> Unit
) {
    // Clip comes before clickable, so the touch ripple stays inside the 4 dp rounded corners.
    // minHeight keeps the tap target at least 48 dp tall even for one short line. Role.RadioButton
    // lets accessibility services announce the row as a radio option.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .fillMaxWidth()
            .defaultMinSize(minHeight = 48.dp)
            .clickable(onClick = { onClick(text) }, enabled = enabled, role = Role.RadioButton),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The button gets its own onClick with the same text, so tapping it acts like tapping the
        // row. Enabled is passed to both, so neither reacts when disabled.
        RadioButton(
            selected = checked,
            onClick = { onClick(text) },
            modifier = Modifier.size(20.dp),
            enabled = enabled
        )
        Spacer(Modifier.size(14.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = text,
                color = MixTapeColors.onSurfaceDefault,
                style = amuseTypography().body1
            )
            // This 4 dp gap is kept even when description is null, so a little space always stays
            // below the label.
            Spacer(Modifier.height(4.dp))
            description?.let {
                // Only the description fades when disabled: ContentAlpha.disabled replaces high.
                // The label keeps its full onSurfaceDefault color.
                Text(
                    text = it,
                    color = MixTapeColors.onSurfaceMuted2.copy(
                        alpha = if (enabled) {
                            ContentAlpha.high
                        } else {
                            ContentAlpha.disabled
                        }
                    ),
                    style = amuseTypography().caption
                )
            }
        }
    }
}
