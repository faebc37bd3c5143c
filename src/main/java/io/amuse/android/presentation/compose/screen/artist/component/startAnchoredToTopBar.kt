/*
 * Returns a ConstraintLayout block placing an element 24dp from the parent's start.
 */
package io.amuse.android.presentation.compose.screen.artist.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Top and bottom both link to the top bar's bottom, centring the element on that edge.
 */
fun startAnchoredToTopBar(
    topBarRef: ConstrainedLayoutReference
): ConstrainScope.() -> Unit =
    {
    start.linkTo(
        anchor = parent.start,
        margin = 24.dp
    )
    top.linkTo(topBarRef.bottom)
    bottom.linkTo(topBarRef.bottom)
}
