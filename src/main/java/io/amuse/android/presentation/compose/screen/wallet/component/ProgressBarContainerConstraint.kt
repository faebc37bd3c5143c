/*
 * Places the progress bar container 16dp below the description, spanning the parent from start to
 * end, at a fixed height of 60dp.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ProgressBarContainerConstraint(
    private val descriptionRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            top.linkTo(descriptionRef.bottom, margin = 16.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // fillToConstraints stretches the width between the start and end links above, so both
            // links are needed for the width to span the card.
            width = Dimension.fillToConstraints
            height = Dimension.value(60.dp)
        }
    }
}
