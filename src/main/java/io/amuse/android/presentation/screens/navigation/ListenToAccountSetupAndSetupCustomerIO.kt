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
