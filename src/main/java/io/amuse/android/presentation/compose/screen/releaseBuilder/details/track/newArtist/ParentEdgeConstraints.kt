/*
 * Stateless constrain block pinning an element to its parent's top, bottom and start edges.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object ParentEdgeConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constrain: ConstrainScope) {
        // Equal 12 dp links on top and bottom centre the element vertically.
        constrain.top.linkTo(constrain.parent.top, margin = 12.dp)
        constrain.bottom.linkTo(constrain.parent.bottom, margin = 12.dp)
        constrain.start.linkTo(constrain.parent.start)
    }
}
