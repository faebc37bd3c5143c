/*
 * Constrains an element to sit right of the icon and above the description, as a ConstraintLayout
 * constrain block.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class IconDescriptionConstraints(
    private val icon: ConstrainedLayoutReference,
    private val description: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(icon.top, margin = 4.dp)
        constrain.start.linkTo(icon.end, margin = 16.dp)
        // Bottom meets the description's top with no margin.
        constrain.bottom.linkTo(description.top)
    }
}
