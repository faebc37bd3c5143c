/*
 * Constrains a ConstraintLayout child to span the parent's full width and fill the vertical space
 * from 16 dp below the referenced warning box down to the parent's bottom.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ContentBelowWarningBoxConstraints(private val warningBoxRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(warningBoxRef.bottom, margin = 16.dp)
            bottom.linkTo(parent.bottom)
            // Fill-to-constraints makes both sizes follow the linked edges instead of wrapping the
            // content.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
