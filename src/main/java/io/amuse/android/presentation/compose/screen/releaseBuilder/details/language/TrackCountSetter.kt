/*
 * Writes the release builder's current track count into a Compose Int state each time it is
 * invoked.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.language

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class TrackCountSetter(private val result: MutableState<Int>, private val store: TypedStore<*, *>) :
    () -> Unit {
    override fun invoke() {
        // An empty track list gives 0.
        result.value = (store.state as AppState).rbState.trackList.size
    }
}
