/*
 * Positions a composable 8dp below the referenced progress bar container and 8dp in from its start
 * edge; RecoupCard uses it for the percentage label.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ProgressBarConstraint(
    private val progressbarRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            top.linkTo(progressbarRef.bottom, margin = 8.dp)
            start.linkTo(progressbarRef.start, margin = 8.dp)
        }
    }
}
