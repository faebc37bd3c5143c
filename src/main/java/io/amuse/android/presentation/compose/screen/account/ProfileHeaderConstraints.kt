/*
 * Anchors an element's top 16dp below profileHeaderRef's bottom edge and stretches its horizontal
 * constraints from the parent's start to its end, which centres it. The element follows wherever
 * the header moves.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ProfileHeaderConstraints(private val profileHeaderRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(profileHeaderRef.bottom, margin = 16.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
