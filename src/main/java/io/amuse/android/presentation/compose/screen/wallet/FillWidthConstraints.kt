/*
 * Constrains a ConstraintLayout child horizontally by linking its start and end to the parent's
 * edges, leaving its width unchanged.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.constraintlayout.compose.ConstrainScope

internal object FillWidthConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
