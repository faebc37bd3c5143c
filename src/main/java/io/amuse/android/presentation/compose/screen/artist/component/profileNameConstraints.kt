/*
 * Returns a ConstraintLayout block placing an element 8dp below a top bar, start-aligned with a
 * profile name.
 */
package io.amuse.android.presentation.compose.screen.artist.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * fillToConstraints stretches the width from the name's start to 16dp before the parent's end, so
 * content cannot run past that edge.
 */
fun profileNameConstraints(
    profileNameRef: ConstrainedLayoutReference,
    topBarRef: ConstrainedLayoutReference
): ConstrainScope.() -> Unit =
    {
        start.linkTo(
            anchor = profileNameRef.start
        )
        top.linkTo(
            anchor = topBarRef.bottom,
            margin = 8.dp
        )
        end.linkTo(
            anchor = parent.end,
            margin = 16.dp
        )
        width = Dimension.fillToConstraints
    }
