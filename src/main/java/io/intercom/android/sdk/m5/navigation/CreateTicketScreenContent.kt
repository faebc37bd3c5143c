/*
 * Builds the ticket-creation screen from the current UI state and wires its navigation, create,
 * answer-update and answer-click callbacks to the view model and nav controller. Both navigate-up
 * callbacks share the same controller and activity.
 */
package io.intercom.android.sdk.m5.navigation

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import io.intercom.android.sdk.tickets.create.model.CreateTicketUiState
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel
import io.intercom.android.sdk.tickets.create.ui.CreateTicketScreen

import kotlinx.coroutines.CoroutineScope

@Composable
internal
fun CreateTicketScreenContent(uiState: State<CreateTicketUiState>, navController: NavHostController, rootActivity: ComponentActivity, viewModel: CreateTicketViewModel, scope: CoroutineScope) {
    // Reading uiState.value here subscribes this composable to the state, so each change
    // recomposes it and rebuilds the callback objects. The scope is handed to createTicket on
    // every create action.
    CreateTicketScreen(uiState.value, CreateTicketNavigateUp(navController, rootActivity), CreateTicketCreate(viewModel, scope), CreateTicketNavigateUpFallback(navController, rootActivity), CreateTicketAnswerUpdated(viewModel), CreateTicketAnswerClicked(viewModel))
}
