package io.amuse.android.presentation.compose.screen.releaseBuilder.splits

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

/**
 * Writes into a Long? state, unlike the String? subscribers, since it reads trackId.
 */
class TrackIdSelector(
    val result: MutableState<Long?>,
    val store: TypedStore<AppState, *>,
    val index: Int,
) : () -> Unit {
    override fun invoke() {
        // Re-reads the id of the track at this index on every store change
        val value = store.state.rbState.trackList[index].trackId
        result.value = value
    }
}
