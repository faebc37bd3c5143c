/*
 * Adapts a screen's action row into the shared actions state. Each invocation passes that state
 * and the given composable to SingleActivity.setNavigationActions.
 */
package io.amuse.android.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class SubscriptionActionsSlot(
    private val actions: MutableState<(@Composable RowScope.() -> Unit)?>,
) : @Composable (@Composable RowScope.() -> Unit) -> Unit {

    @Composable
    override fun invoke(actions: @Composable RowScope.() -> Unit) {
        SingleActivity.setNavigationActions(this.actions, actions)
    }
}
