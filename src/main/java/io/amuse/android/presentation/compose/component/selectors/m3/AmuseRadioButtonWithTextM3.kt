/*
 * Draws a full-width selectable row built from a Material 3 radio button, a text label and an
 * optional smaller description under the label, placed with ConstraintLayout. Tapping the row or
 * the button itself calls onClick with the label text. The caller owns the selection and passes it
 * back in through isSelected.
 */
package io.amuse.android.presentation.compose.component.selectors.m3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

@Composable
fun AmuseRadioButtonWithTextM3(
    modifier: Modifier = Modifier,
    text: String,
    description: String? = null,
    isSelected: Boolean,
    enabled: Boolean = true,
    onClick: (text: String) -> Unit,
) {
    ConstraintLayout(
        modifier = modifier
            .clip(MaterialTheme.shapes.medium)
            .clickable(
                enabled = enabled,
                role = Role.RadioButton,
            ) { onClick(text) }
            .defaultMinSize(minHeight = 48.dp)
            .fillMaxWidth(),
    ) {
        val (button, header, subText) = createRefs()

        RadioButton(
            selected = isSelected,
            onClick = { onClick(text) },
            modifier = Modifier.constrainAs(button) {
                start.linkTo(parent.start, margin = 1.dp)
                // The button is centred on the label rather than on the whole row, so it lines up
                // with the label even when a description sits underneath.
                top.linkTo(header.top)
                bottom.linkTo(header.bottom)
                end.linkTo(header.start)
            },
            enabled = enabled,
        )

        Text(
            modifier = Modifier.constrainAs(header) {
                start.linkTo(button.end)

                // With a blank description the label is centred in the row. Otherwise it sits 8dp
                // below the top and above the description.
                if (description.isNullOrBlank()) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                } else {
                    top.linkTo(parent.top, margin = 8.dp)
                    bottom.linkTo(subText.top)
                }

                end.linkTo(parent.end, margin = 8.dp)
                // fillToConstraints lets a long label wrap between the button and the 8dp end
                // margin instead of running past it.
                width = Dimension.fillToConstraints
            },
            text = text,
        )

        // This uses the same blank check as the label's constraints, so the description only
        // appears when the label is linked to it.
        if (!description.isNullOrBlank()) {
            Text(
                modifier = Modifier.constrainAs(subText) {
                    start.linkTo(header.start)
                    top.linkTo(header.bottom)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom, margin = 8.dp)
                    width = Dimension.fillToConstraints
                },
                text = description,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
