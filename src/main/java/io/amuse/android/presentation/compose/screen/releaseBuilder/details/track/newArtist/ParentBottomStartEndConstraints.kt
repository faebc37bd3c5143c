/*
 * Constraint block pinning a child to the parent's bottom edge.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.constraintlayout.compose.ConstrainScope

internal class ParentBottomStartEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        // Start and end are both linked, so the child centres horizontally.
        scope.end.linkTo(scope.parent.end)
    }
}
