package io.amuse.android.presentation.compose.screen.releaseBuilder.splits

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

/**
 * Keeps result in step with the store; result is written only when the store notifies, not when
 * this object is created.
 */
class TrackTitleSelector(
    val result: MutableState<String?>,
    val store: TypedStore<AppState, *>,
    val index: Int,
) : () -> Unit {
    override fun invoke() {
        // Re-reads the title of the track at this index on every store change
        val value = store.state.rbState.trackList[index].trackTitle
        result.value = value
    }
}
