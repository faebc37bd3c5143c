/*
 * Draws a rounded, tinted row with a title, an optional info icon button and a trailing switch;
 * the two overloads differ only in whether a caption line sits under the title. The switch is
 * controlled: it shows the caller's checked value and reports each toggle through onSwitch without
 * keeping any state, so the caller must pass the new value back in for the switch to move. The
 * info button appears only when showInfo is true and forwards taps to onInfoClick.
 */
package io.amuse.android.presentation.compose.component.selectors

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.appTypography

@Composable
fun AmuseSwitchComponentWithText(
    modifier: Modifier = Modifier,
    title: String = "",
    enabled: Boolean = true,
    checked: Boolean = true,
    showInfo: Boolean = false,
    onInfoClick: () -> Unit = {},
    onSwitch: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier.background(
            color = MixTapeColors.onSurfaceMuted3,
            shape = RoundedCornerShape(4.dp),
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            style = appTypography().subtitle1,
            modifier = Modifier.padding(16.dp).weight(1f),
        )
        if (showInfo) {
            IconButton(
                onClick = onInfoClick,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_information),
                    contentDescription = "Details",
                    tint = Color.Unspecified,
                )
            }
        }
        // The lambda only forwards the new value, the same effect as passing onSwitch directly as
        // the other overload does.
        Switch(checked = checked, onCheckedChange = { onSwitch(it) }, enabled = enabled)
        // Keeps an 8dp gap between the switch and the row's right edge.
        Spacer(modifier = Modifier.width(8.dp))
    }
}

/**
 * supportingText has no default, so calls that omit it resolve to the single-line overload above.
 */
@Composable
fun AmuseSwitchComponentWithText(
    modifier: Modifier = Modifier,
    title: String = "",
    supportingText: String,
    enabled: Boolean = true,
    checked: Boolean = true,
    showInfo: Boolean = false,
    onInfoClick: () -> Unit = {},
    onSwitch: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier.background(
            color = MixTapeColors.onSurfaceMuted3,
            shape = RoundedCornerShape(4.dp),
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = title,
                style = appTypography().subtitle1,
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                )
            )
            Text(
                text = supportingText,
                style = appTypography().caption,
                color = MixTapeColors.onSurfaceMuted2,
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                )
            )
        }
        if (showInfo) {
            IconButton(
                onClick = onInfoClick,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_information),
                    contentDescription = "Details",
                    tint = Color.Unspecified,
                )
            }
        }
        Switch(checked = checked, onCheckedChange = onSwitch, enabled = enabled)
        Spacer(modifier = Modifier.width(8.dp))
    }
}
