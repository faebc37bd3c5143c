/*
 * Draws one row of a wallet history list: a title, a subtitle beneath it, a right arrow at the end
 * and a divider under the subtitle, placed with a ConstraintLayout. While isLoading is true, both
 * texts are covered by a shimmering rectangular placeholder in place of their content. The row
 * reacts to taps only when enabled is true.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.material.shimmer
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography

/**
 * With no arguments, the row is in the loading state, does not respond to taps, and shows sample
 * text under the placeholders.
 */
@Composable
fun HistoryItem(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    title: String = "title",
    subtitle: String = "subtitle",
    isLoading: Boolean = true,
    click: () -> Unit = {},
) {

    ConstraintLayout(
        modifier = modifier
            .let {
                // clickable is added only when enabled, so a disabled row gets neither the click
                // callback nor tap feedback. Because clickable comes before padding, the bottom
                // 8dp padding is inside the tap area.
                if (enabled) {
                    it.clickable(onClick = click)
                } else {
                    it
                }
            }
            .padding(bottom = 8.dp)
    ) {
        val (titleRef, subtitleRef, arrowRef, dividerRef) = createRefs()

        Text(
            modifier = Modifier.constrainAs(titleRef) {
                // The title sits 16dp below the top and the subtitle 4dp under it, so the stacked
                // texts and divider set the row's height.
                top.linkTo(parent.top, 16.dp)
                start.linkTo(parent.start)
            }.placeholder(
                visible = isLoading,
                color = MixTapeColors.surface5,
                shape = RectangleShape,
                highlight = PlaceholderHighlight.shimmer()
            ),
            text = title,
            style = amuseTypography().body1.copy(
                color = MixTapeColors.onSurfaceDefault,
            )
        )
        Text(
            modifier = Modifier.constrainAs(subtitleRef) {
                top.linkTo(titleRef.bottom, 4.dp)
                start.linkTo(parent.start)
            }.placeholder(
                visible = isLoading,
                color = MixTapeColors.surface5,
                shape = RectangleShape,
                highlight = PlaceholderHighlight.shimmer()
            ),
            text = subtitle,
            style = amuseTypography().caption.copy(
                color = MixTapeColors.onSurfaceMuted2,
            )
        )
        Icon(
            modifier = Modifier.constrainAs(arrowRef) {
                // Linking top and bottom to the parent centres the arrow vertically in the row.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end, 8.dp)
            },
            imageVector = Icons.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = MixTapeColors.onSurfaceDefault
        )
        Divider(
            modifier = Modifier.constrainAs(dividerRef) {
                // The divider hangs 8dp under the subtitle and spans the full row width.
                top.linkTo(subtitleRef.bottom, 8.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            color = MixTapeColors.onSurfaceMuted2,
            thickness = 1.dp
        )
    }
}
