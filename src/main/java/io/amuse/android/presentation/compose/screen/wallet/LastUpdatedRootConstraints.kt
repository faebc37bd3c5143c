/*
 * Pins a composable 16 dp below the parent's top and 16 dp in from its end, in the top-end corner.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object LastUpdatedRootConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top, margin = 16.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, margin = 16.dp)
    }
}
