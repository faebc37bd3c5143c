/*
 * Places a ConstraintLayout child 16 dp below the referenced element's bottom, linked to the
 * parent's start, end and bottom edges.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class WarningBoxConstraints(
    private val warningBoxRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(warningBoxRef.bottom, margin = 16.dp)
        scope.bottom.linkTo(scope.parent.bottom)
        // Without fillToConstraints the child would keep its wrapped size and sit centered between
        // these links instead of stretching across them.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
