/*
 * Supplies a constraint block that pins an element to the parent's bottom and stretches it
 * horizontally from icon's start to the parent's end.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SpotifyProfileIconConstraints(
    private val icon: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // Start follows icon, so the horizontal position moves wherever icon is laid out.
        constrainAs.start.linkTo(icon.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
