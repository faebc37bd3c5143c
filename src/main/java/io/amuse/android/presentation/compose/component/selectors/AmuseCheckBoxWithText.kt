/*
 * Draws a full-width, 48dp-tall checkbox row whose checked state is owned by the caller: neither
 * the row nor the box changes state itself, both report the wanted new value through
 * onCheckChanged. The box shows a new state only when the caller passes a new checked value back.
 */
package io.amuse.android.presentation.compose.component.selectors

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun AmuseCheckBoxWithText(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    checked: Boolean,
    onCheckChanged: (Boolean) -> Unit,
) {
    // A tap anywhere on the row sends the inverse of the current value. For example, checked =
    // true sends false. When enabled is false, both this click and the checkbox are inactive.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .fillMaxWidth()
            .height(48.dp)
            .clickable(enabled = enabled, onClick = { onCheckChanged.invoke(!checked) }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The checkbox gets the same callback, so a tap on the box itself reports the flipped
        // value directly rather than through the row's click.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckChanged,
            modifier = Modifier.size(20.dp),
            enabled = enabled
        )
        Spacer(Modifier.size(14.dp))
        // The weight gives the label all the remaining width, so long text wraps while the box
        // stays at the start.
        Text(
            text = text,
            modifier = Modifier.weight(1f)
        )
    }
}
