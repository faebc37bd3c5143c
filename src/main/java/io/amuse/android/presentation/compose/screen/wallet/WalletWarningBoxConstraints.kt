/*
 * Places the element between the parent's sides and its bottom, filling both width and height. Its
 * top sits 16dp below either the warning box or the top of the parent.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class WalletWarningBoxConstraints(
    private val hasWarnings: Boolean,
    private val warningBoxRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(
                anchor = if (hasWarnings) {
                    warningBoxRef.bottom
                } else {
                    parent.top
                },
                margin = 16.dp
            )
            bottom.linkTo(parent.bottom)

            width = Dimension.fillToConstraints
            // The height fills the space between the chosen top anchor and the parent's bottom.
            height = Dimension.fillToConstraints
        }
    }
}
