/*
 * Stateless constraint block that pins a component to the parent's top and spans the parent's
 * width, with height wrapping its content; every use shares one instance.
 */
package io.amuse.android.presentation.compose.screen.subscription

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object SubscriptionScreenComponentFillParent : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) = constrainScope.run {
        this.top.linkTo(parent.top)
        this.start.linkTo(parent.start)
        this.end.linkTo(parent.end)
        this.width = Dimension.matchParent
        this.height = Dimension.wrapContent
    }
}
