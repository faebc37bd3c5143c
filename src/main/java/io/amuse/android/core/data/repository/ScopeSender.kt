/*
 * Callback that pushes each config state into the producer scope, blocking the calling thread
 * while the channel is full.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.config.ConfigState
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

internal class ScopeSender(private val scope: ProducerScope<ConfigState>) : (ConfigState) -> Unit {

    override fun invoke(value: ConfigState) {
        scope.trySendBlocking(value)
    }
}
