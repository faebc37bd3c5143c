/*
 * Constraint block that fits a component to the bounds of the plans reference: start, end and top
 * follow that reference, and width fills between those edges.
 */
package io.amuse.android.presentation.compose.screen.subscription

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atLeast

/**
 * Only the size of subscriptionPlans is read, so its elements may be of any type.
 */
private class SubscriptionScreenComponentPlansLayout(
    private val plans: ConstrainedLayoutReference,
    private val subscriptionPlans: List<*>
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.run {
            this.start.linkTo(plans.start)
            this.end.linkTo(plans.end)
            this.top.linkTo(plans.top)
            // The bottom is only pinned when there is more than one plan
            if (subscriptionPlans.size > 1) this.bottom.linkTo(plans.bottom)
            this.width = Dimension.fillToConstraints
            // Height fills between the linked edges but never drops below 200 dp, so a 150 dp span
            // still yields 200 dp.
            this.height = Dimension.fillToConstraints.atLeast(200.dp)
        }
    }
}
