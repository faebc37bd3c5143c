/*
 * Stateless singleton constraint block that links an element to the parent's top, bottom and end.
 * This centres it vertically and aligns it to the trailing edge.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.constraintlayout.compose.ConstrainScope

internal object SpotifyProfileParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
