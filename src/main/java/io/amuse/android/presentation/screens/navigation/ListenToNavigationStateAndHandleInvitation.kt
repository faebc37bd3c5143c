/*
 * Turns the store's navigation state into a coroutine flow, pairs it with the view model's
 * initial-data flag, and hands each combined value to an invitation handler. The store
 * subscription runs on the main dispatcher and lasts only while the flow is collected. Only
 * changes to the fresh-sign-up flag or the invitation data get through. Because of collectLatest,
 * a handler run still in progress is cancelled when a newer combined value arrives.
 */
package io.amuse.android.presentation.screens.navigation

import io.amuse.android.domain.model.invite.InvitationData
import io.amuse.android.domain.redux.util.select.select
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import timber.log.Timber

private suspend fun NavigationActivity.listenToNavigationStateAndHandleInvitation() {
    combine(
        callbackFlow {
            Timber.d("Trying to select on: ${Thread.currentThread().name}")
            // The store callback is not a suspend function, so each state goes out with trySend.
            val unsubscribe = store.select({ it.navigationState }, { trySend(it) })
            // Keeps the flow open until the collector cancels, then removes the store
            // subscription.
            awaitClose { unsubscribe() }
        }
            .flowOn(Dispatchers.Main)
            .map { it.freshSignUp to it.invitationData }
            .distinctUntilChanged(),
        viewModel.hasLoadedInitialUserData,
        combineInvitationState(),
    )
        .collectLatest(collectInvitation())
}

/**
 * Combines the latest sign-up and invitation pair with the loaded flag by calling a new combiner
 * each time.
 */
private fun combineInvitationState(): suspend (Pair<Boolean, InvitationData?>, Boolean) -> Pair<Pair<*, *>?, Boolean> =
    { pair, hasLoadedInitialUserData -> ListenToNavigationStateCombiner()(pair, hasLoadedInitialUserData) }

/**
 * Does nothing while the combined value's first part is null; otherwise it passes that part and
 * the flag to a new handler bound to this activity.
 */
private fun NavigationActivity.collectInvitation(): suspend (Pair<Pair<*, *>?, Boolean>) -> Unit = { state ->
    state.first?.let { invitation -> ListenToNavigationStateInvitationHandler(this)(Pair(invitation, state.second)) }
}

/**
 * Handles pending invitations from the navigation state. The dialogs and the team upsell that the
 * view model then asks for are shown by NavigationActivity's observers of its LiveData (setupData),
 * once each, so the callbacks are not called from here.
 */
internal suspend fun NavigationActivity.listenToNavigationState(
    onShowJamWithUsDialog: (invitationArtist: String?) -> Unit,
    onShowSplitsDialogForPremiumUser: () -> Unit,
    onShowSplitsDialogForFreeUser: () -> Unit,
    onShowInvitationErrorDialog: () -> Unit,
    onAddedToTeamButHasNoAccess: () -> Unit,
) = listenToNavigationStateAndHandleInvitation()
