/*
 * Callback that, when invoked, dispatches a navigation action to the store carrying the path of
 * the RB_DEBUG_MENU route.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import io.amuse.android.domain.redux.releaseBuilder.action.RBNavigationAction
import org.reduxkotlin.Dispatcher

internal class NavigateToDebugMenuAction(
    private val dispatcher: Dispatcher,
) : () -> Unit {

    override fun invoke() {
        invokeNavigate()
    }

    private fun invokeNavigate() {
        this@NavigateToDebugMenuAction.dispatcher(RBNavigationAction.Navigate(RBRoutes.RB_DEBUG_MENU.path))
    }

}
