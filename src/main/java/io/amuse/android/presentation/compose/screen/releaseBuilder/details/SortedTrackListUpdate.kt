/*
 * Publishes the release builder track list, ordered by TrackOrderComparator, into a Compose state
 * holder each time it is invoked.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class SortedTrackListUpdate(
    private val result: MutableState<Any?>,
    private val store: TypedStore<*, *>
) : Function0<Unit> {
    override fun invoke() = update()

    fun update() {
        // sortedWith builds a new list, so the track list held in the store keeps its own order.
        result.value = (store.state as AppState).rbState.trackList.sortedWith(
            TrackOrderComparator()
        )
    }
}
