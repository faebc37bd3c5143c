/*
 * Constraint block, used as a (ConstrainScope) -> Unit, that stacks a component below the header
 * reference with a 16 dp gap.
 */
package io.amuse.android.presentation.compose.screen.subscription

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class SubscriptionScreenComponentBelowHeader(private val header: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.run {
            this.top.linkTo(header.bottom, margin = 16.dp)
            this.start.linkTo(parent.start)
            this.end.linkTo(parent.end)
            // Width matches the parent edge to edge, and height follows the content.
            this.width = Dimension.matchParent
            this.height = Dimension.wrapContent
        }
    }
}
