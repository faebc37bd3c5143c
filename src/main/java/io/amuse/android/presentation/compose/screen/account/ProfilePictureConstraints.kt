/*
 * Anchors an element 16dp beneath profilePictureRef's bottom edge and links both of its horizontal
 * sides to the parent, which centres it across the full width. It follows any vertical move of the
 * picture.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ProfilePictureConstraints(private val profilePictureRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(profilePictureRef.bottom, margin = 16.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
