/*
 * Places an element 16dp below the referenced element's bottom and links its start and end to the
 * parent's, so it is centered horizontally.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class CountryConstraints(
    private val countryRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(countryConstraints: ConstrainScope) {
        countryConstraints.top.linkTo(
            anchor = countryRef.bottom,
            margin = 16.dp,
        )
        // Linking both horizontal edges to the parent centers the element whenever it is narrower
        // than the parent.
        countryConstraints.start.linkTo(anchor = countryConstraints.parent.start)
        countryConstraints.end.linkTo(anchor = countryConstraints.parent.end)
    }
}
