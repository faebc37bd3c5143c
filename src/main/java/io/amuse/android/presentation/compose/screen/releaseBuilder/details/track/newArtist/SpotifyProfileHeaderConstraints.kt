/*
 * Supplies a ConstraintLayout constraint block that places an element directly under header,
 * aligned with header's start edge. Its bottom edge sits 4dp above icon's bottom. Instances can be
 * passed wherever a (ConstrainScope) -> Unit is expected, such as constrainAs.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SpotifyProfileHeaderConstraints(
    private val header: ConstrainedLayoutReference,
    private val icon: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(header.bottom)
        constrainAs.start.linkTo(header.start)
        // The margin keeps this element's bottom off icon's bottom edge instead of flush with it.
        constrainAs.bottom.linkTo(icon.bottom, 4.dp)
    }
}
