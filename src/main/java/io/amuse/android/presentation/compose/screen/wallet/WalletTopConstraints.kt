/*
 * Constrains an element to the parent's top, start and end with 16dp margins, stretching its width
 * between them and sizing its height to its content.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object WalletTopConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start, margin = 16.dp)
            end.linkTo(parent.end, margin = 16.dp)
            top.linkTo(parent.top, margin = 16.dp)

            // fillToConstraints makes the width equal the parent width minus the two 16dp margins.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }
}
