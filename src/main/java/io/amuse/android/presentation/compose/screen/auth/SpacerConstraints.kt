/*
 * Constraint block that places one element between loginText's bottom and signInButton's top,
 * inset 16 dp from both parent sides.
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SpacerConstraints(
    private val loginText: ConstrainedLayoutReference,
    private val signInButton: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(loginText.bottom, 8.dp)
            // The unequal margins (8 dp at the top, 16 dp at the bottom) shrink the centering
            // span; for example, a 100 dp gap leaves 76 dp for centering.
            bottom.linkTo(signInButton.top, 16.dp)
            start.linkTo(parent.start, 16.dp)
            end.linkTo(parent.end, 16.dp)
        }
    }
}
