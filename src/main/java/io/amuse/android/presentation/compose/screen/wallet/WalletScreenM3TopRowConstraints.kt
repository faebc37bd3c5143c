/*
 * Pins a top-row layout to its parent's start, end and top with 16dp margins, stretching it across
 * the width and letting its height follow its content.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object WalletScreenM3TopRowConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start, margin = 16.dp)
            end.linkTo(parent.end, margin = 16.dp)
            top.linkTo(parent.top, margin = 16.dp)
            // In a 360dp wide parent, the width becomes 328dp after both margins are taken off.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }
}
