/*
 * Used as a constraint block: hangs the child under header, start-aligned with it.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class HeaderIconConstraints(
    private val header: ConstrainedLayoutReference,
    private val icon: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(header.bottom)
        scope.start.linkTo(header.start)
        // Top and bottom are both linked, so the child centres between header's bottom and 4dp
        // above icon's bottom.
        scope.bottom.linkTo(icon.bottom, margin = 4.dp)
    }
}
