package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraints of OfferCardConstraintLayoutContent, under the names it calls: the card lays out as
 * the offer banner does (title, then body, then the amount with the "more" label and the arrow at
 * the end of its line), so each one is the banner's or the wallet cards' constraint.
 */
internal class OfferCardTitleConstraint : (ConstrainScope) -> Unit by TitleConstraint

internal typealias OfferCardBodyConstraint = DescriptionConstraint

internal class OfferCardAmountConstraint(
    bodyTextRef: ConstrainedLayoutReference,
    moreTextRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit by amountConstraints(bodyTextRef, moreTextRef)

internal class OfferCardArrowConstraint(
    amountTextRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit by iconConstraints(amountTextRef)

internal class OfferCardMoreConstraint(
    arrowRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit by moreConstraints(arrowRef)
