package io.amuse.android.presentation.compose.screen.releaseBuilder.splits

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

/**
 * Store listener that copies the split validation model of the track at index into result on every
 * notification, with no filtering or mapping.
 */
class SplitValidationModelSelector(
    private val result: MutableState<Any?>,
    private val store: TypedStore<*, *>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        val state = store.state as AppState
        result.value = state.rbState.trackList[index].splitValidationModel
    }
}
