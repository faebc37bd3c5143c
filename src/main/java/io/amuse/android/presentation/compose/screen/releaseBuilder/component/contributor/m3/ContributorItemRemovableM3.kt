/*
 * Shows a contributor row by passing its name, avatar and one description line to
 * ContributorItemM3, with a delete icon box as its content lambda. When removable is false, the
 * delete box ignores taps and the icon is drawn faded. The row's own onClick is separate from
 * removal.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.component.contributor.m3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ContributorItemRemovableM3(
    modifier: Modifier = Modifier,
    name: String,
    avatarUrl: String? = null,
    subtitle: String? = null,
    supporting: String? = null,
    removable: Boolean = true,
    onClick: (() -> Unit)? = null,
    containerColor: Color = MaterialTheme.colorScheme.surfaceContainer,
    tonalElevation: Dp = 0.dp,
    padding: Dp = 0.dp,
    onRemoveClicked: () -> Unit,
) {
    // Only one text line is passed, and subtitle wins over supporting. For example, subtitle
    // "Producer" with supporting "Main artist" shows "Producer".
    ContributorItemM3(
        modifier = modifier.padding(padding),
        name = name,
        avatarUrl = avatarUrl,
        description = subtitle ?: supporting,
        color = containerColor,
        tonalElevation = tonalElevation,
        onClick = onClick,
    ) {
        Surface(
            color = MaterialTheme.colorScheme.surfaceContainerLowest,
        ) {
            // The delete tap target is a fixed 64dp square. When removable is false, clickable is
            // disabled and onRemoveClicked never fires.
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .clickable(
                        enabled = removable,
                        onClick = onRemoveClicked,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // In place of the error color, the disabled state uses the current content color
                // at 20% alpha.
                val tint =
                    if (removable) MaterialTheme.colorScheme.error else LocalContentColor.current.copy(
                        alpha = 0.2f
                    )
                Icon(
                    imageVector = Icons.Outlined.Delete,
                    contentDescription = null,
                    tint = tint,
                )
            }
        }
    }
}
