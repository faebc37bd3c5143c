/*
 * Defines a constraint block that pins an element to its parent's top and bottom with 12 dp
 * margins and to its start with 24 dp, leaving its end free.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private val SPOTIFY_PROFILE_CONSTRAINTS: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top, margin = 12.dp)
    bottom.linkTo(parent.bottom, margin = 12.dp)
    start.linkTo(parent.start, margin = 24.dp)
}
