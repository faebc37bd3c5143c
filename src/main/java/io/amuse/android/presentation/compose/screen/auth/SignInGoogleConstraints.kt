/*
 * Constrains the Google button: its top sits 16dp below the parent's top, its bottom sits on
 * googleSignIn's top, and its start sits on the parent's start.
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SignInGoogleConstraints(
    private val googleSignIn: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * With no end link, the element sits at the parent's start instead of being centred.
     */
    override fun invoke(googleButton: ConstrainScope) {
        googleButton.apply {
            top.linkTo(parent.top, 16.dp)
            bottom.linkTo(googleSignIn.top, 0.dp)
            start.linkTo(parent.start)
        }
    }
}
