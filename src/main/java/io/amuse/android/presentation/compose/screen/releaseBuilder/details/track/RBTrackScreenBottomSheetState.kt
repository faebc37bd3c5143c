/*
 * Serves as a no-argument callback. Each call copies trackScreenBottomSheet from the store's
 * current AppState into a MutableState typed Any?, so readers must cast the value.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class RBTrackScreenBottomSheetState(
    private val result: MutableState<Any?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {

    override fun invoke() = update()

    private fun update() {
        val state = store.state as AppState
        result.value = state.rbState.trackScreenBottomSheet
    }
}
