/*
 * Pins a ConstraintLayout child's start and end to the parent's edges, leaving vertical placement
 * and size to other constraints.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentEdgesConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
