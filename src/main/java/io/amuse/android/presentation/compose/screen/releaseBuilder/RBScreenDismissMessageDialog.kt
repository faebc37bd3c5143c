/*
 * Closes the message dialog: each call sends one RBNavigationAction.Back through the injected
 * dispatcher and nothing more.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import io.amuse.android.domain.redux.releaseBuilder.action.RBNavigationAction

class RBScreenDismissMessageDialog(
    private val dispatcher: (Any) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatcher(RBNavigationAction.Back)
    }
}
