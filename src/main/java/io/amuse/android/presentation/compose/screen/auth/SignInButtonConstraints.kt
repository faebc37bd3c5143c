/*
 * Constraint block that places one element 16 dp below signInButton and 150 dp above the parent's
 * bottom, inset 16 dp from both sides.
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SignInButtonConstraints(
    private val signInButton: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(signInButton.bottom, margin = 16.dp)
            // The 150 dp margin reserves space at the bottom, and the element is centered in the
            // span left between the button and that margin.
            bottom.linkTo(parent.bottom, margin = 150.dp)
            start.linkTo(parent.start, margin = 16.dp)
            end.linkTo(parent.end, margin = 16.dp)
        }
    }
}
