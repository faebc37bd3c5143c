/*
 * Store listener that copies the trackSplits of the track at index into result on every call. It
 * throws if index is out of range.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.splits

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class TrackSplitsSelector(
    private val result: MutableState<Any?>,
    private val store: TypedStore<*, *>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        result.value = (store.state as AppState).rbState.trackList[index].trackSplits
    }
}
