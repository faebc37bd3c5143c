/*
 * Sends each value into the producer's channel, blocking the calling thread until it is accepted
 * or the channel closes.
 */
package io.amuse.android.core.data.repository

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class AccountStateSendToChannel(
    private val scope: ProducerScope<Any>,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        scope.trySendBlocking(it)
    }
}
