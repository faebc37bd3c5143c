/*
 * Draws one row of a tier comparison inside a ConstraintLayout with 16dp vertical padding. The
 * optional title sits on the left at 70% of the width. On the right, at 20% of the width, there is
 * either a value text or an icon that shows whether the feature is included. Both cells are
 * centred vertically against the parent.
 */
package io.amuse.android.presentation.compose.screen.subscription

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import io.amuse.android.R
import io.amuse.android.domain.redux.subscription.TierItem
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.appTypography

@Composable
private fun TierCompareContent(item: TierItem) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                top = 16.dp,
                bottom = 16.dp
            )
    ) {
        // Both references exist even when the matching composable is skipped, so the constraints
        // below can always name them.
        val (title, value) = createRefs()
        // compareTitle is a string resource id. When it is null, no title text is drawn.
        item.tierFeature.compareTitle?.let {
            Text(
                modifier = Modifier.constrainAs(title) {
                    start.linkTo(parent.start)
                    // Linking to value.start here, and value's start back to title.end, chains the
                    // two cells. Their widths add up to 90% of the width, which leaves 10% as free
                    // space for the chain.
                    end.linkTo(value.start)
                    top.linkTo(parent.top)
                    // Top and bottom are both linked to the parent, so the text is centred
                    // vertically in the row.
                    bottom.linkTo(parent.bottom)
                    width = Dimension.percent(0.7f)
                },
                text = stringResource(it),
                color = MixTapeColors.onSurfaceDefault,
                fontWeight = FontWeight.Normal,
                style = amuseTypography().body1,
                lineHeight = 20.sp
            )
        }
        // apply only makes value the receiver. The block's result is discarded.
        value.apply {
            // featureValue is also a resource id. If it is null, the icon branch below runs
            // instead.
            item.tierFeature.featureValue?.let {
                Text(
                    modifier = Modifier.constrainAs(value) {
                        start.linkTo(title.end)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.percent(0.2f)
                    },
                    text = stringResource(it),
                    color = MixTapeColors.onSurfaceMuted1,
                    style = appTypography().caption,
                    textAlign = TextAlign.Center
                )
            } ?: run {
                // Without a feature value, show whether the feature is included
                val icon = if (item.tierFeature.included) {
                    Icons.Rounded.Check
                } else {
                    // Not-included features use a drawable loaded as a vector, which is tinted
                    // below like the check mark.
                    ImageVector.vectorResource(R.drawable.subcription_feature_not_included)
                }
                val tint = if (item.tierFeature.included) {
                    MixTapeColors.success
                } else {
                    MixTapeColors.onSurfaceMuted2
                }
                // The icon reuses the value text's constraints, so both variants sit in the same
                // 20% column. Its height is fixed at 16dp, and it has no content description.
                Icon(
                    modifier = Modifier
                        .constrainAs(value) {
                            start.linkTo(title.end)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.percent(0.2f)
                        }
                        .height(16.dp),
                    tint = tint,
                    imageVector = icon,
                    contentDescription = null
                )
            }
        }
    }
}
