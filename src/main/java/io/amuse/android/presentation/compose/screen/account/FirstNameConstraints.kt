/*
 * Puts a layout element 16dp below the bottom of firstNameRef and links its start and end to the
 * parent, which centres it horizontally. The `apply` block makes the links run against the given
 * scope.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class FirstNameConstraints(private val firstNameRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(firstNameRef.bottom, margin = 16.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)

        }
    }
}
