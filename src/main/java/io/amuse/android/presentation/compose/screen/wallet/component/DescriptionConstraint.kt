/*
 * Places a composable directly beneath the referenced title, flush with the parent's start edge
 * and with no margins; it is passed to constrainAs as the constraint block.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DescriptionConstraint(
    private val titleRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            top.linkTo(titleRef.bottom)
            start.linkTo(parent.start)
        }
    }
}
