/*
 * Constraint block that places one element 16 dp below orDivider and flush above the passwordText
 * reference, inset 16 dp from both parent sides.
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PasswordFieldConstraints(
    private val orDivider: ConstrainedLayoutReference,
    private val passwordText: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(orDivider.bottom, margin = 16.dp)
            // Linking both vertical edges centers the element within the span between orDivider
            // and passwordText.
            bottom.linkTo(passwordText.top)
            start.linkTo(parent.start, margin = 16.dp)
            end.linkTo(parent.end, margin = 16.dp)
        }
    }
}
