/*
 * Places an element 32dp below the referenced element's bottom and 64dp above the parent's bottom,
 * with start and end linked to the parent's.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class NewsletterSwitchConstraints(
    private val newsletterSwitchRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(newsletterSwitchConstraints: ConstrainScope) {
        newsletterSwitchConstraints.top.linkTo(
            anchor = newsletterSwitchRef.bottom,
            margin = 32.dp,
        )
        // Anchoring the bottom as well as the top constrains the element on both vertical sides.
        newsletterSwitchConstraints.bottom.linkTo(
            anchor = newsletterSwitchConstraints.parent.bottom,
            margin = 64.dp,
        )
        // Linking both start and end to the parent centers the element horizontally when it is
        // narrower than the parent.
        newsletterSwitchConstraints.start.linkTo(anchor = newsletterSwitchConstraints.parent.start)
        newsletterSwitchConstraints.end.linkTo(anchor = newsletterSwitchConstraints.parent.end)
    }
}
