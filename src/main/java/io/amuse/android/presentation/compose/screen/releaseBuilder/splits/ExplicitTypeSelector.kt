package io.amuse.android.presentation.compose.screen.releaseBuilder.splits

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.track.TrackExplicitType
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

/**
 * Store listener that publishes the explicit type of the track at index, mapping the NONE value to
 * null.
 */
class ExplicitTypeSelector(
    private val result: MutableState<TrackExplicitType?>,
    private val store: TypedStore<*, *>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        val state = store.state as AppState
        // Choosing NONE makes the state hold null, while any other value is passed through as is.
        // The track is looked up twice, so an out-of-range index throws on the first read.
        result.value = if (state.rbState.trackList[index].explicitType == TrackExplicitType.NONE) {
            null
        } else {
            state.rbState.trackList[index].explicitType
        }
    }
}
