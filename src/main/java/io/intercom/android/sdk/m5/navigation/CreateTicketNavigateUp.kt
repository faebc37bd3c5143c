/*
 * Wraps createTicketDestinationNavigateUp, bound to one nav controller and root activity, and
 * CreateTicketScreenContent passes it as CreateTicketScreen's second argument.
 */
package io.intercom.android.sdk.m5.navigation

import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController

@Suppress("ClassNaming")
internal class `CreateTicketNavigateUp`(private val navController: NavHostController, private val rootActivity: ComponentActivity) : Function0<Unit> {
    override operator fun invoke() { createTicketDestinationNavigateUp(navController, rootActivity) }
}
