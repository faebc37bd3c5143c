/*
 * Draws one history row with ConstraintLayout: a title at the top left, a right-pointing arrow at
 * the right edge, and a full-width divider under the title. The row responds to taps only when
 * clickable is true. While isLoading is true the title shows a shimmer, and because isLoading
 * defaults to true, a caller that omits it gets a shimmering title.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import io.amuse.android.R
import io.amuse.android.presentation.compose.component.shimmer.shimmerM3
import io.amuse.android.presentation.compose.theme.m3Typography

@Composable
fun HistoryItemM3(
    modifier: Modifier = Modifier,
    clickable: Boolean = false,
    title: String = "title",
    subtitle: String = "subtitle",
    isLoading: Boolean = true,
    onClick: () -> Unit = {}
) {

    // Clickable is applied before the padding, so the 8dp bottom padding is inside the tappable
    // area.
    val clickableModifier =
        if (clickable) modifier.clickable(onClick = onClick) else modifier

    ConstraintLayout(
        modifier = clickableModifier
            .padding(bottom = 8.dp)
    ) {
        val (titleRef, iconRef, dividerRef) = createRefs()

        // Only the title carries the shimmer; the arrow and divider are drawn normally while
        // loading.
        Text(
            text = title,
            modifier = Modifier
                .constrainAs(titleRef) {
                    // The 16dp top margin plus the divider's 16dp gap below the title set the
                    // row's height around the text.
                    top.linkTo(parent.top, margin = 16.dp)
                    start.linkTo(parent.start)
                }
                .shimmerM3(isLoading = isLoading, shape = RectangleShape),
            style = m3Typography().bodyLarge.copy(
                color = colorResource(R.color.md_theme_onSurface)
            )
        )

        // The null content description keeps the arrow out of accessibility announcements.
        Icon(
            imageVector = Icons.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.constrainAs(iconRef) {
                // Linking to both the top and the bottom of the parent centres the arrow
                // vertically across the whole row, divider included.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end, margin = 8.dp)
            },
            tint = colorResource(R.color.md_theme_onSurface)
        )

        HorizontalDivider(
            modifier = Modifier
                .constrainAs(dividerRef) {
                    // The divider hangs from the title rather than from the parent, so a title
                    // that wraps to more lines pushes the divider and the row's bottom edge down.
                    top.linkTo(titleRef.bottom, margin = 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            thickness = 1.dp,
            color = colorResource(R.color.md_theme_surfaceVariant)
        )
    }
}
