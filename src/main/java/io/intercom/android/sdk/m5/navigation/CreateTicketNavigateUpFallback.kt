/*
 * Calls the same createTicketDestinationNavigateUp with the same arguments as
 * CreateTicketNavigateUp, and is passed as CreateTicketScreen's fourth argument.
 */
package io.intercom.android.sdk.m5.navigation

import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController

@Suppress("ClassNaming")
internal class `CreateTicketNavigateUpFallback`(private val navController: NavHostController, private val rootActivity: ComponentActivity) : Function0<Unit> {
    override operator fun invoke() { createTicketDestinationNavigateUp(navController, rootActivity) }
}
