/*
 * Closes the explicit-lyrics picker: each call dispatches a single RBNavigationAction.Back and
 * does nothing else.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import io.amuse.android.domain.redux.releaseBuilder.action.RBNavigationAction

class RBScreenDismissExplicitPicker(
    private val dispatcher: (Any) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatcher(RBNavigationAction.Back)
    }
}
