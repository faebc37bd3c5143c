/*
 * Places an element directly above the given title and 8dp after the profile picture's end.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AccountHeaderSubtitleConstraints(
    private val title: ConstrainedLayoutReference,
    private val profilePicture: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // There is no top or end link here, so the element's height and width both wrap its
            // content, and it sits on the title's top edge.
            bottom.linkTo(title.top)
            start.linkTo(profilePicture.end, 8.dp)
        }
    }
}
