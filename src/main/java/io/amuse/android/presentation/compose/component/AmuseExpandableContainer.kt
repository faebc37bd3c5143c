/*
 * Draws a collapsible section: a clickable header row with an optional rotating chevron, and below
 * it an animated block of items built by a caller-supplied composable. The caller owns the
 * expanded flag, because tapping the row only calls onClick and nothing changes until the caller
 * passes a new expanded value. ExpandedArrowIcon turns the chevron between two angles each time
 * that flag flips.
 */
package io.amuse.android.presentation.compose.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography

/**
 * The default header reads title and titleColor, so both are ignored once a custom header is
 * passed.
 */
@Composable
fun <T> AmuseExpandableContainer(
    modifier: Modifier = Modifier,
    title: String = "",
    titleColor: Color = MixTapeColors.onBackground,
    header: @Composable () -> Unit = {
        Text(
            text = title,
            color = titleColor,
            style = amuseTypography().subtitle1,
        )
    },
    showArrow: Boolean = true,
    expanded: Boolean,
    arrowSide: ExpansionArrowSide = ExpansionArrowSide.Right,
    collapsedRotation: Float = 0f,
    expandedRotation: Float = 180f,
    showDivider: Boolean = true,
    itemList: List<T>,
    onClick: () -> Unit,
    headerComponent: @Composable (ColumnScope.() -> Unit)? = null,
    itemHeight: Dp? = 48.dp,
    itemComponent: @Composable (item: T) -> Unit,
) = Column(
    modifier = modifier,
) {
    if (showDivider) {
        Divider(
            thickness = 1.dp,
        )
    }
    Row(
        modifier = Modifier
            .then(
                if (itemHeight != null) {
                    // A non-null itemHeight fixes the row at that height, which is 48dp by
                    // default.
                    Modifier.height(itemHeight)
                } else {
                    // With itemHeight null, the row grows with the header content but never drops
                    // below 48dp.
                    Modifier.defaultMinSize(
                        minHeight = 48.dp,
                    )
                },
            ).clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (arrowSide == ExpansionArrowSide.Left) {
            if (showArrow) {
                ExpandedArrowIcon(
                    collapsedRotation = collapsedRotation,
                    expandedRotation = expandedRotation,
                    isCollapsed = !expanded,
                )
            } else {
                // This empty 24dp box has the same size as the icon, so the header keeps its
                // position when showArrow is false.
                Box(
                    modifier = Modifier.size(24.dp),
                )
            }
            Spacer(modifier = Modifier.height(14.dp))
        }

        // The weight makes the header take all width the arrow slot leaves free.
        Box(
            modifier = Modifier.weight(1f),
        ) {
            header()
        }

        if (arrowSide == ExpansionArrowSide.Right) {
            Spacer(modifier = Modifier.height(14.dp))
            if (showArrow) {
                ExpandedArrowIcon(
                    collapsedRotation = collapsedRotation,
                    expandedRotation = expandedRotation,
                    isCollapsed = !expanded,
                )
            } else {
                Box(
                    modifier = Modifier.size(24.dp),
                )
            }
        }
    }
    // The body appears only when both flags are true, so with showArrow false the items never
    // show, even if expanded is true.
    AnimatedVisibility(visible = showArrow && expanded) {
        Column {
            // The optional headerComponent receives this ColumnScope and sits above the items.
            headerComponent?.invoke(this)
            // Every item is composed at once, so the whole list fades and expands together.
            itemList.forEach {
                itemComponent(it)
            }
        }
    }
}

@Composable
fun ExpandedArrowIcon(
    modifier: Modifier = Modifier.size(24.dp),
    collapsedRotation: Float = 0f,
    expandedRotation: Float = 180f,
    animationDuration: Int = 500,
    isCollapsed: Boolean,
    contentDescription: String? = null,
) {
    // With the defaults, flipping isCollapsed to false tweens the angle from 0 to 180 degrees over
    // 500 ms, so the ExpandMore chevron ends up pointing upward.
    val arrowRotation by animateFloatAsState(
        targetValue = if (isCollapsed) collapsedRotation else expandedRotation,
        animationSpec = tween(durationMillis = animationDuration),
        label = "",
    )

    // The rotation is chained onto the caller's modifier, so passing any modifier replaces the
    // default 24dp size.
    Icon(
        imageVector = Icons.Default.ExpandMore,
        contentDescription = contentDescription,
        modifier = modifier.rotate(arrowRotation),
        tint = MixTapeColors.onSurfaceDefault,
    )
}
