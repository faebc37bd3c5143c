/*
 * Positions an element under lastNameRef with a 16dp gap. It is horizontally centred because it is
 * linked to both the parent's start and end, and the links are applied to the passed scope.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class LastNameConstraints(private val lastNameRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(lastNameRef.bottom, margin = 16.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
