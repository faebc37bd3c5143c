/*
 * Draws one contributor row as a Material 3 surface holding an avatar, a name and an optional
 * description, followed by caller-supplied trailing content. The caller's modifier, color and
 * elevation go to the surface, while loading shimmer and click handling are applied to the inner
 * row.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.component.contributor.m3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.amuse.android.presentation.compose.component.avatar.AmuseAvatarM3
import io.amuse.android.presentation.compose.component.shimmer.shimmerM3

@Composable
fun ContributorItemM3(
    modifier: Modifier = Modifier,
    name: String,
    avatarUrl: String? = null,
    description: String? = null,
    color: Color = MaterialTheme.colorScheme.surfaceContainer,
    tonalElevation: Dp = 0.dp,
    isLoading: Boolean = false,
    onClick: (() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit = {}
) {
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        color = color,
        tonalElevation = tonalElevation
    ) {
        // The row starts from a fresh Modifier because the caller's modifier is already on the
        // Surface. The minimum height keeps the row at least 60dp tall even when both texts are
        // absent. The click modifier is added only when onClick is non-null; otherwise the chain
        // passes through unchanged.
        Row(
            modifier = Modifier
                .shimmerM3(isLoading)
                .heightIn(min = 60.dp)
                .let { modifier -> onClick?.let { modifier.clickable(onClick = it) } ?: modifier },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(14.dp))
            // The avatar receives the same color as the surface background.
            AmuseAvatarM3(Modifier.size(36.dp), name, color, imageUrl = avatarUrl)
            Spacer(modifier = Modifier.size(16.dp))
            // Weight 1f makes the text column take all remaining width, which pushes the trailing
            // content to the end of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {

                // A blank name renders nothing, yet the avatar still receives it.
                if (name.isNotBlank()) {
                    Text(
                        text = name,
                        color = if (onClick != null) MaterialTheme.colorScheme.primary else LocalContentColor.current,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
                description?.let {
                    Text(
                        text = it,
                        color = LocalContentColor.current.copy(alpha = 0.6f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            // This spacer is always present, so a 16dp gap remains before the trailing slot even
            // when the slot is empty.
            Spacer(modifier = Modifier.size(16.dp))
            content()
        }
    }
}
