/*
 * Shows the subscription downgrade screen for a navigation destination. It sets the downgrade
 * titlebar as the shared title and picks the downgrade type from the route's arguments.
 */
package io.amuse.android.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry

import io.amuse.android.R
import io.amuse.android.domain.redux.subscription.DowngradeType
import io.amuse.android.presentation.compose.screen.subscription.DowngradeSubscriptionScreen

internal class DowngradeContent(private val title: MutableState<String>) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        title.value = stringResource(id = R.string.amuse_app_subscriptions_downgrade_disclaimer_titlebar)
        // With no arguments bundle or no "type" string, the name "Start" is used. valueOf throws
        // IllegalArgumentException for a name that matches no DowngradeType constant.
        val type = DowngradeType.valueOf(backStackEntry.arguments?.getString("type") ?: "Start")
        DowngradeSubscriptionScreen(type)
    }
}
