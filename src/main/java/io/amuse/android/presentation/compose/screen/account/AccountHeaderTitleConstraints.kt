/*
 * Stacks an element directly below the given title, aligned with the title's start, and stretches
 * it to 16dp before the parent's end.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class AccountHeaderTitleConstraints(private val title: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // There is no bottom link, so the height wraps the content and the element hangs from
            // the title's bottom edge.
            top.linkTo(title.bottom)

            start.linkTo(title.start)
            end.linkTo(parent.end, 16.dp)

            width = Dimension.fillToConstraints
        }
    }
}
