/*
 * Lays out an element to span from 16dp after the given profile picture to 16dp before the
 * parent's end, centred vertically in the parent.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class AccountHeaderProfilePictureConstraints(private val profilePicture: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)

            start.linkTo(profilePicture.end, 16.dp)
            end.linkTo(parent.end, 16.dp)

            // fillToConstraints sets the width to the space between the start and end links
            // instead of wrapping content, so the element stays inside both 16dp margins.
            width = Dimension.fillToConstraints
        }
    }
}
