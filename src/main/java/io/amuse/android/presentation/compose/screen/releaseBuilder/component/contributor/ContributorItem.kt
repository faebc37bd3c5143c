/*
 * Draws contributor rows as Compose composables. Default lays out a rounded row with a muted
 * background, an avatar, a one-line name and an optional caption, then a trailing slot. Radio and
 * Removable both delegate to Default and fill that slot with a 64dp square box. Radio's box holds
 * a radio button and Removable's box holds a delete icon. The row's and each box's tap behaviour
 * come from the callbacks and flags passed in.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.component.contributor

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.component.AmuseAvatar

object ContributorItem {
    @Composable
    fun Default(
        modifier: Modifier = Modifier,
        name: String,
        imageUrl: String? = null,
        caption: String? = null,
        onClick: (() -> Unit)? = null,
        content: @Composable RowScope.() -> Unit = {},
    ) {
        val colors = MixTapeColors
        // Clip comes before background and clickable, so both the fill and the ripple get the 4dp
        // rounded corners. When onClick is null, then() adds a bare Modifier, so the row has no
        // click handling or ripple.
        Row(
            modifier = modifier
                .heightIn(min = 64.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(colors.onSurfaceMuted3)
                .then(onClick?.let { Modifier.clickable(onClick = onClick) } ?: Modifier),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Spacer(Modifier.width(14.dp))
            AmuseAvatar(Modifier.size(36.dp), name, imageUrl = imageUrl)
            Spacer(Modifier.size(16.dp))
            // weight(1f) gives the text column all the width that is left. Long names are then cut
            // with an ellipsis instead of pushing the trailing content off the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // The name is drawn in the primary colour only when the row is clickable, which
                // hints at interactivity.
                Text(
                    text = name,
                    color = if (onClick != null) colors.primary else colors.onSurfaceDefault,
                    style = amuseTypography().subtitle1,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // A null caption adds no second line. A caption has no maxLines, so a long one may
                // wrap.
                caption?.let {
                    Text(
                        text = it,
                        color = colors.onSurfaceMuted2,
                        style = amuseTypography().caption,
                    )
                }
            }
            Spacer(Modifier.size(16.dp))
            // The trailing content runs in RowScope after a 16dp spacer, so callers may use weight
            // or align on it.
            content()
        }
    }

    /**
     * The caption has no default value, so each caller must pass one, even if it is null.
     */
    @Composable
    fun Radio(
        modifier: Modifier = Modifier,
        name: String,
        imageUrl: String? = null,
        caption: String?,
        selected: Boolean = false,
        onClick: (() -> Unit)? = null,
    ) {
        Default(
            modifier = modifier,
            name = name,
            imageUrl = imageUrl,
            caption = caption,
            onClick = onClick,
            content = {
                Box(
                    Modifier
                        .size(64.dp)
                        .clickable(enabled = onClick != null, onClick = onClick ?: {}),
                    contentAlignment = Alignment.Center,
                ) {
                    // When onClick is set, the row, the 64dp box and the RadioButton all invoke
                    // it. The box gives a larger touch target than the button alone. With a null
                    // onClick, the box is disabled and the button gets no handler.
                    RadioButton(selected, onClick)
                }
            },
        )
    }

    @Composable
    fun Removable(
        modifier: Modifier = Modifier,
        name: String,
        imageUrl: String? = null,
        caption: String? = null,
        removable: Boolean = true,
        onClick: (() -> Unit)? = null,
        onRemoveClicked: () -> Unit,
    ) {
        // Tapping the delete box calls onRemoveClicked, separately from the row's onClick.
        Default(
            modifier = modifier,
            name = name,
            imageUrl = imageUrl,
            caption = caption,
            onClick = onClick,
            content = {
                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .background(colorResource(R.color.almost_black))
                        .clickable(enabled = removable, onClick = onRemoveClicked),
                    contentAlignment = Alignment.Center,
                ) {
                    // When removable is false, the box ignores taps and the icon takes
                    // onSurfaceMuted3, the same colour as the row background.
                    Icon(
                        imageVector = Icons.Outlined.Delete,
                        contentDescription = null,
                        tint = if (removable) MixTapeColors.error2 else MixTapeColors.onSurfaceMuted3,
                    )
                }
            },
        )
    }
}
