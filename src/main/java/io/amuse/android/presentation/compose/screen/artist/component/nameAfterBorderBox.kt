/*
 * Returns a ConstraintLayout block placing an element 16dp past a border box's end.
 */
package io.amuse.android.presentation.compose.screen.artist.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * With no top link, the element's bottom edge rests exactly on the top bar's bottom.
 */
fun nameAfterBorderBox(
    borderBoxRef: ConstrainedLayoutReference,
    topBarRef: ConstrainedLayoutReference
): ConstrainScope.() -> Unit =
    {
    start.linkTo(
        anchor = borderBoxRef.end,
        margin = 16.dp
    )
    bottom.linkTo(topBarRef.bottom)
}
