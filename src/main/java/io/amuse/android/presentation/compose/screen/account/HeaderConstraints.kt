/*
 * Pins an element 16dp below the parent's top and links its start and end to the parent's.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private class HeaderConstraints : (ConstrainScope) -> Unit {
    override fun invoke(headerConstraints: ConstrainScope) {
        // Anchoring to the parent's top makes this the first element, which the other constraint
        // blocks can then chain below.
        headerConstraints.top.linkTo(anchor = headerConstraints.parent.top, margin = 16.dp)
        headerConstraints.start.linkTo(anchor = headerConstraints.parent.start)
        headerConstraints.end.linkTo(anchor = headerConstraints.parent.end)
    }
}
