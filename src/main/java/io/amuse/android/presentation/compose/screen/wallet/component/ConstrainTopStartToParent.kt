/*
 * Returns a constraint block that pins an element's top and start to the parent's.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.constraintlayout.compose.ConstrainScope

internal fun constrainTopStartToParent(): ConstrainScope.() -> Unit {
    return { top.linkTo(parent.top); start.linkTo(parent.start); }
}
