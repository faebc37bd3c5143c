package io.amuse.android.presentation.screens.navigation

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

/**
 * Emits only when the invitation-related navigation fields, the initial user-data flag or the
 * invitation state change; collectLatest cancels an unfinished invitation handler when a newer
 * combination arrives.
 */
private suspend fun NavigationActivity.listenToNavigationStateAndHandleInvitation() {
    combine(
        callbackFlow {
            Timber.d("Trying to select on: ${Thread.currentThread().name}")
            // The store subscription is made on the main dispatcher because of the flowOn below;
            // each navigation state is pushed without suspending, so trySend drops it if the
            // channel cannot take it.
            val unsubscribe = store.select({ it.navigationState }, { trySend(it) })
            // Unsubscribes from the store when the collector is cancelled, so the listener does
            // not outlive the flow.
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
