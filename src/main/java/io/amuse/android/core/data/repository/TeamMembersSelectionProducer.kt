/*
 * Feeds a producer channel from a redux store by selecting the artist slice and sending each
 * selected ArtistState with trySendBlocking.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.artist.ArtistState
import io.amuse.android.domain.redux.util.select.select
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import org.reduxkotlin.TypedStore

internal suspend fun ProducerScope<ArtistState>.sendSelectedArtistState(store: TypedStore<AppState, *>) {
    // select returns the function that unsubscribes the listener
    val listener =
        store.select(
            { it: AppState -> it.artistState },
            { it -> trySendBlocking(it) },
        )
    // Suspends until the channel closes or the producer is cancelled, then unsubscribes so the
    // store stops calling the listener.
    awaitClose { listener.invoke() }
}
