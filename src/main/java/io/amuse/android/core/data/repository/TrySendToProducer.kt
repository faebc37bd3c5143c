/*
 * Forwards each account state into a producer channel. trySendBlocking blocks the calling thread
 * while the channel is full.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.account.AccountState
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class TrySendToProducer(private val scope: ProducerScope<AccountState>) :
    Function1<AccountState, Unit> {
    override fun invoke(it: AccountState) {
        scope.trySendBlocking(it)
    }
}
