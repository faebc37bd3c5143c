/*
 * Two Material 3 checkbox rows that toggle when any part of the row is tapped, not only the box.
 * Both are stateless: the caller owns `checked` and receives the new value through onCheckChanged,
 * from either the row click or the Checkbox. The first places arbitrary content beside the box
 * with ConstraintLayout; the second uses a Row with a text label.
 */
package io.amuse.android.presentation.compose.component.selectors.m3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

@Composable
fun AmuseCheckBoxWithContentM3(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean,
    onCheckChanged: (Boolean) -> Unit,
    content: @Composable () -> Unit
) {
    ConstraintLayout(
        modifier = modifier.clickable(enabled = enabled) {
            // Reports the negation, so a tap while unchecked sends true; unless the caller feeds
            // it back as `checked`, nothing visibly changes.
            onCheckChanged(!checked)
        }
    ) {
        val (checkboxRef, textRef) = createRefs()

        // The box's own tap is consumed here and calls the same callback, so a tap on it is not
        // also handled by the row click.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckChanged,

            modifier = Modifier
                .constrainAs(checkboxRef) {
                    start.linkTo(parent.start, margin = 1.dp)
                    top.linkTo(parent.top)
                },
            enabled = enabled
        )
        Box(
            modifier = Modifier
                .constrainAs(textRef) {
                    start.linkTo(checkboxRef.end)
                    top.linkTo(checkboxRef.top)
                    bottom.linkTo(checkboxRef.bottom)
                    end.linkTo(parent.end)

                    // Content spans from the box's end to the parent's end, and its top and bottom
                    // links center it against the box's height.
                    width = Dimension.fillToConstraints
                },
            contentAlignment = Alignment.CenterStart,
            propagateMinConstraints = false
        ) {
            content()
        }
    }
}



@Composable
fun AmuseCheckBoxWithTextM3(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    checked: Boolean,
    onCheckChanged: (Boolean) -> Unit
) {
    // Clipping comes before clickable so the ripple stays inside the small shape; Role.Checkbox
    // describes the whole row to accessibility services.
    Row(
        modifier = modifier
            .clip(MaterialTheme.shapes.small)
            .fillMaxWidth()
            .clickable(enabled = enabled, role = Role.Checkbox, onClick = {
                onCheckChanged(
                    !checked
                )
            }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckChanged,
            modifier = Modifier
                .padding(start = 1.dp),
            enabled = enabled
        )
        // weight(1f) gives the text all remaining width, so long labels wrap instead of pushing
        // the box aside.
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
        )
    }
}
