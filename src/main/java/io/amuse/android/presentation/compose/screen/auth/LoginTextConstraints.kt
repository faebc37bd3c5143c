/*
 * Constraint block that places one element 16 dp below the facebookSignIn reference and flush
 * above loginText, inset 16 dp from both parent sides.
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LoginTextConstraints(
    private val facebookSignIn: ConstrainedLayoutReference,
    private val loginText: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(facebookSignIn.bottom, margin = 16.dp)
            // Linking both vertical edges centers the element within the span between those two
            // references.
            bottom.linkTo(loginText.top)
            start.linkTo(parent.start, margin = 16.dp)
            end.linkTo(parent.end, margin = 16.dp)
        }
    }
}
