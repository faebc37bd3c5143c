/*
 * Places a composable 8 dp under the referenced text, with 16 dp margins to both parent edges.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class LastUpdatedTextConstraints(private val text: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(text.bottom, margin = 8.dp)
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 16.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, margin = 16.dp)
        // With both start and end linked, the width stretches to the parent width minus the two 16
        // dp margins.
        constrainAs.width = Dimension.fillToConstraints
    }
}
