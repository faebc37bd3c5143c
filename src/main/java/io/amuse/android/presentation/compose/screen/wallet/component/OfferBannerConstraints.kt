package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints of OfferBannerConstraintContent: title, then body, then the amount with the "more"
 * label and the arrow at the end of its line (the order OfferBanner draws them in).
 */
internal val titleConstraints: ConstrainScope.() -> Unit = constrainTopStartToParent()

internal fun bodyBelowTitle(title: ConstrainedLayoutReference): ConstrainScope.() -> Unit = DescriptionConstraint(title)

internal fun amountConstraints(
    body: ConstrainedLayoutReference,
    more: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit = {
    top.linkTo(body.bottom)
    start.linkTo(parent.start)
    end.linkTo(more.start)
    // The amount is one ellipsized line, so it is bounded by the "more" label.
    width = Dimension.fillToConstraints
}

internal fun iconConstraints(amount: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(amount.top)
    bottom.linkTo(amount.bottom)
    end.linkTo(parent.end)
}

internal fun moreConstraints(icon: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(icon.top)
    bottom.linkTo(icon.bottom)
    end.linkTo(icon.start)
}
