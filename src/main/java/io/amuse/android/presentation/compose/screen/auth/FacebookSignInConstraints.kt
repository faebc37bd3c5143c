/*
 * Constraint block that places one element below the header's bottom with a 16 dp gap and flush
 * above the facebookSignIn reference, inset 16 dp from both parent sides.
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FacebookSignInConstraints(
    private val header: ConstrainedLayoutReference,
    private val facebookSignIn: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(header.bottom, 16.dp)
            // There is no bottom margin, and because both vertical edges are linked, the element
            // is centered vertically in the span between the two references.
            bottom.linkTo(facebookSignIn.top)
            start.linkTo(parent.start, 16.dp)
            end.linkTo(parent.end, 16.dp)
        }
    }
}
