/*
 * Constraint block that places one element 16 dp below the googleSignIn reference and flush above
 * orDivider's top, inset 16 dp from both parent sides.
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class GoogleSignInConstraints(
    private val googleSignIn: ConstrainedLayoutReference,
    private val orDivider: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(googleSignIn.bottom, 16.dp)
            // Because both top and bottom are linked, the element is centered vertically between
            // those two references, with no bottom margin.
            bottom.linkTo(orDivider.top)
            start.linkTo(parent.start, 16.dp)
            end.linkTo(parent.end, 16.dp)
        }
    }
}
