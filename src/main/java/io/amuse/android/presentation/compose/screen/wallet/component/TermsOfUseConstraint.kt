/*
 * Places the terms-of-use link 16dp below the referenced percentage label, flush with the parent's
 * start edge, as the last item in the card's vertical chain.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TermsOfUseConstraint(
    private val progressbarTextRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            top.linkTo(progressbarTextRef.bottom, margin = 16.dp)
            start.linkTo(parent.start)
        }
    }
}
