/*
 * Pins the title to the parent's top-start corner; because the object holds no state, one instance
 * serves every card.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.constraintlayout.compose.ConstrainScope

internal object TitleConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.top.linkTo(constraints.parent.top)
        constraints.start.linkTo(constraints.parent.start)
    }
}
