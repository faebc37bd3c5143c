package io.amuse.android.presentation.screens.navigation

import io.amuse.android.domain.redux.account.AccountState
import io.amuse.android.domain.redux.util.select.select
import io.customer.sdk.CustomerIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber
import kotlinx.coroutines.withContext

internal class ListenToAccountSetupAndSetupCustomerIO(private val activity: NavigationActivity) {
    suspend operator fun invoke(){
        val store = activity.store
        // Emits every account state change until the flow is closed, then unsubscribes
        callbackFlow<AccountState> {
            Timber.d("Trying to select on: " + Thread.currentThread().name)
            // trySendBlocking waits for buffer space instead of dropping a state.
            val subscriber = store.select({ it.accountState }) { trySendBlocking(it) }
            awaitClose {
                Timber.d("Trying to clear flow on: " + Thread.currentThread().name)
                subscriber()
            }
        }.flowOn(Dispatchers.Main)
            .first { setup -> setup.user?.id != null }
            .let {
                it.user?.let { user ->
                    CustomerIO.instance().identify(user.id.toString())
                    activity.customerIO.screen("Home")
                }
            }
    }
}

/**
 * Waits for the signed-in user (identifying it to CustomerIO), then asks for email verification
 * (the sign-up form of it right after sign-up) or, for a verified user without artists, for
 * artist creation.
 */
internal suspend fun NavigationActivity.listenToAccountSetup(
    onEmailVerificationNeeded: () -> Unit,
    onEmailVerificationV2Needed: () -> Unit,
    onCreateArtistNeeded: () -> Unit,
) {
    ListenToAccountSetupAndSetupCustomerIO(this)()
    val state = store.state
    val hasArtist = viewModel.hasArtist()
    withContext(Dispatchers.Main) {
        when {
            !state.accountState.emailVerified && state.navigationState.freshSignUp -> onEmailVerificationV2Needed()
            !state.accountState.emailVerified -> onEmailVerificationNeeded()
            !hasArtist -> onCreateArtistNeeded()
        }
    }
}
