/*
 * Builds the constraints for a ConstraintLayout child that spans the parent's full width and fills
 * the height from its top anchor down to the parent's bottom.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ConstrainWarningBoxLayout(
    val hasWarnings: Boolean,
    val warningBoxRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // The child's top follows the warning box's bottom when warnings exist and the parent's
        // top otherwise, with a 16 dp margin in both cases.
        constrainAs.top.linkTo(if (hasWarnings) warningBoxRef.bottom else constrainAs.parent.top, 16.dp)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.fillToConstraints
    }
}
