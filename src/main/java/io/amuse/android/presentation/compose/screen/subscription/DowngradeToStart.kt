package io.amuse.android.presentation.compose.screen.subscription

import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.subscription.DowngradeType

/**
 * Opens the downgrade route with the Start type as its argument. The key "type" must match what
 * the downgrade destination reads.
 */
internal fun downgradeToStart(dispatcher: (NavigationAction) -> Unit) {
    dispatcher(
        NavigationAction.NavigateWithArguments(
            path = "downgrade",
            params = mapOf("type" to DowngradeType.Start)
        )
    )
}
