/*
 * Returns a constraint block that puts an element 16 dp below the given divider's bottom and
 * aligns its end with the parent's end.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun constrainEndBelowDivider(divider: ConstrainedLayoutReference): ConstrainScope.() -> Unit {
    return { top.linkTo(divider.bottom, margin = 16.dp); end.linkTo(parent.end); }
}
