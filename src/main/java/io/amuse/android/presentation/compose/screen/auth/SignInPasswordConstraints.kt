/*
 * Constrains the password field below passwordText and above forgotPassword, inset 16dp from the
 * parent's start and end.
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SignInPasswordConstraints(
    private val passwordText: ConstrainedLayoutReference,
    private val forgotPassword: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(passwordOutline: ConstrainScope) {
        passwordOutline.apply {
            // Zero-margin links on both sides centre the field vertically in the gap between
            // passwordText and forgotPassword.
            top.linkTo(passwordText.bottom, 0.dp)
            bottom.linkTo(forgotPassword.top, 0.dp)
            start.linkTo(parent.start, 16.dp)
            end.linkTo(parent.end, 16.dp)
        }
    }
}
