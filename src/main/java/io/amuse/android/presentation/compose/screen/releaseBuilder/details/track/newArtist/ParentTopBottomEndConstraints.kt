/*
 * Constraint block holding a child 24dp in from the parent's end.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal class ParentTopBottomEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        // Both vertical edges are linked, so the child centres vertically.
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(scope.parent.end, margin = 24.dp)
    }
}
