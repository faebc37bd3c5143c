/*
 * Draws a subscription screen header: a title with a muted caption beneath it, stacked in a
 * ConstraintLayout. The reference type of the passed item picks the layout: Upsell adds a gradient
 * image behind the text and a large top gap, while other types get a small gap.
 */
package io.amuse.android.presentation.compose.screen.subscription.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import io.amuse.android.domain.redux.subscription.SubscriptionReferenceType
import io.amuse.android.domain.redux.subscription.SubscriptionTypeReferenceItem
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.appTypography

/**
 * With the defaults, the reference type is Upgrade, so the title sits 16.dp from the top and no
 * image is drawn.
 */
@Composable
fun SubscriptionsHeader(
    modifier: Modifier = Modifier,
    titleText: String = "Header",
    subText: String = "Description",
    subscriptionTypeReferenceItem: SubscriptionTypeReferenceItem = SubscriptionTypeReferenceItem(
        referenceType = SubscriptionReferenceType.Upgrade,
    )
) {

    // Upsell headers leave room above the title for the gradient image
    val padForUpsell by remember {
        // remember has no key, so this value is chosen on first composition and kept through later
        // recompositions.
        mutableStateOf(
            if (subscriptionTypeReferenceItem.referenceType == SubscriptionReferenceType.Upsell) 150.dp else 16.dp
        )
    }

    ConstraintLayout(
        modifier,
    ) {
        // Two references, one for each Text; the gradient image takes no reference.
        val (title, subtext) = createRefs()

        if (subscriptionTypeReferenceItem.referenceType == SubscriptionReferenceType.Upsell) {
            // With no constraints, ConstraintLayout places the image at the parent's top-left,
            // under the texts that follow.
            GradientImage(Modifier, imageRes = subscriptionTypeReferenceItem.itemUpsell?.image)
        }
        Text(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .constrainAs(title) {
                    start.linkTo(parent.start)
                    // The title's top margin is 150.dp for Upsell and 16.dp for any other type.
                    top.linkTo(parent.top, margin = padForUpsell)
                },
            text = titleText,
            style = appTypography().h3,
            textAlign = TextAlign.Center,
            lineHeight = 52.sp
        )
        Text(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .constrainAs(subtext) {
                    start.linkTo(parent.start)
                    // The subtext hangs off the title's bottom, so it moves down along with the
                    // title's margin.
                    top.linkTo(title.bottom, margin = 16.dp)
                },
            text = subText,
            color = MixTapeColors.onSurfaceMuted1,
            style = appTypography().caption,
            textAlign = TextAlign.Center,
            lineHeight = 16.sp,
        )

    }
}
