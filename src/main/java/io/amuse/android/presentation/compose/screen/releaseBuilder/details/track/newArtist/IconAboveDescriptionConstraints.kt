/*
 * Constraint block that sits a child beside icon, 16dp past its end edge, stacked over
 * description.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class IconAboveDescriptionConstraints(
    private val icon: ConstrainedLayoutReference,
    private val description: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(icon.top, margin = 4.dp)
        scope.start.linkTo(icon.end, margin = 16.dp)
        // Linked both ways, the child centres between 4dp below icon's top and description's top.
        scope.bottom.linkTo(description.top)
    }
}
