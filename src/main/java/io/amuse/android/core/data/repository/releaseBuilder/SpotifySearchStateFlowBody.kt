package io.amuse.android.core.data.repository.releaseBuilder

import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.releaseBuilder.state.RBState
import io.amuse.android.domain.redux.util.select.select

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

import org.reduxkotlin.TypedStore

// Sends the release builder state on every change until the channel closes, then unsubscribes.
internal suspend fun ProducerScope<RBState>.emitSpotifySearchState(
    store: TypedStore<AppState, Any>,
) {
    // The select callback runs on each rbState change and pushes it into the channel, blocking if
    // the buffer is full.
    val unsubscribe = store.select(
        { it.rbState },
        { trySendBlocking(it) }
    )
    // Unsubscribing here detaches the store listener once the collector cancels, so no state is
    // sent to a closed channel.
    awaitClose { unsubscribe.invoke() }
}
