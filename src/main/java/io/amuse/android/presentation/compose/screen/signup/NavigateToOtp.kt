/*
 * Dispatches a navigation action to the route named otp through the given dispatcher.
 */
package io.amuse.android.presentation.compose.screen.signup

import io.amuse.android.domain.redux.navigation.NavigationAction
import org.reduxkotlin.Dispatcher

private suspend fun navigateToOtp(dispatcher: Dispatcher) = dispatcher(NavigationAction.Navigate("otp"))
