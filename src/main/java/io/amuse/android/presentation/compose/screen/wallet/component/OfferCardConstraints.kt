package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints of OfferCardConstraintLayoutContent: title, then body, then the amount with the
 * "more" label and the arrow at the end of its line.
 */
internal class OfferCardTitleConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}

internal class OfferCardBodyConstraint(
    private val titleTextRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            top.linkTo(titleTextRef.bottom)
            start.linkTo(parent.start)
        }
    }
}

internal class OfferCardAmountConstraint(
    private val bodyTextRef: ConstrainedLayoutReference,
    private val moreTextRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            top.linkTo(bodyTextRef.bottom)
            start.linkTo(parent.start)
            end.linkTo(moreTextRef.start)
            // One ellipsized line, bounded by the "more" label.
            width = Dimension.fillToConstraints
        }
    }
}

internal class OfferCardArrowConstraint(
    private val amountTextRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            top.linkTo(amountTextRef.top)
            bottom.linkTo(amountTextRef.bottom)
            end.linkTo(parent.end)
        }
    }
}

internal class OfferCardMoreConstraint(
    private val arrowRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            top.linkTo(arrowRef.top)
            bottom.linkTo(arrowRef.bottom)
            end.linkTo(arrowRef.start)
        }
    }
}
