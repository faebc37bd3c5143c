/*
 * Centres an element vertically in its parent and places it 16dp after the parent's start edge,
 * with no end link, so its width wraps its content.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object AccountHeaderBoxConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start, 16.dp)
        }
    }
}
