package io.amuse.android.presentation.compose.screen.subscription

import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.subscription.DowngradeType

/**
 * Opens the downgrade route with the Boost type. It shares its route and "type" key with
 * downgradeToStart.
 */
internal fun downgradeToBoost(dispatcher: (NavigationAction) -> Unit) {
    dispatcher(
        NavigationAction.NavigateWithArguments(
            path = "downgrade",
            params = mapOf("type" to DowngradeType.Boost)
        )
    )
}
