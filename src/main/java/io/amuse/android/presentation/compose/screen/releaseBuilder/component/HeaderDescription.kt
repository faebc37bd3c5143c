/*
 * Draws the titled section headers of the release builder with the older Material components and
 * the app's MixTape colors. HeaderDescription stacks an optional divider, a title row and a
 * description from top to bottom, and skips each part when its flag or text is absent.
 * HeaderDescriptionContent wraps it in fixed padding and puts a 16dp gap before the caller's
 * content.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography

/**
 * Section header: a title, an info icon when onClick is given (tapping the row runs it), an
 * optional description under it and an optional divider above.
 */
@Composable
fun HeaderDescription(
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String? = null,
    showDivider: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    Column(modifier = modifier) {
        // The 24dp spacer belongs to the divider, so without a divider the title sits at the very
        // top.
        if (showDivider) {
            Divider(color = MixTapeColors.surface5)
            Spacer(modifier = Modifier.height(24.dp))
        }
        // With a null title no row is drawn, so no info icon appears and onClick is never
        // reachable, even when it is set.
        title?.let {
            // The row is clickable only when onClick is set; otherwise then() adds an empty
            // Modifier and leaves the chain unchanged.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) lets a long title wrap and still leaves room for the 20dp icon at the
                // end.
                Text(
                    text = it,
                    modifier = Modifier.weight(1f),
                    style = amuseTypography().h6,
                    color = MixTapeColors.onSurfaceDefault,
                )
                if (onClick != null) {
                    Icon(
                        imageVector = Icons.Outlined.Info,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = MixTapeColors.onSurfaceMuted2,
                    )
                }
            }
        }
        description?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = 8.dp),
                style = amuseTypography().body2,
                color = MixTapeColors.onSurfaceMuted2,
            )
        }
    }
}

/**
 * A HeaderDescription followed by the section's content.
 */
@Composable
fun HeaderDescriptionContent(
    modifier: Modifier = Modifier,
    headerText: String? = null,
    description: String? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The padding is applied after the caller's modifier, so it sits inside whatever size or
    // background the caller sets.
    Column(modifier = modifier.padding(horizontal = 24.dp, vertical = 16.dp)) {
        // Neither onClick nor showDivider is passed, so headers built here never show the info
        // icon or the divider.
        HeaderDescription(title = headerText, description = description)
        Spacer(modifier = Modifier.height(16.dp))
        content()
    }
}
