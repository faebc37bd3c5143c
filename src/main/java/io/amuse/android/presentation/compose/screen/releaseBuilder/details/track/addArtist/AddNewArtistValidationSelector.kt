/*
 * Copies artistScreenValidation from the store's AppState into a Compose MutableState whenever
 * invoked, such as on each store update.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.addArtist

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class AddNewArtistValidationSelector(
    private val result: MutableState<Any?>,
    private val store: TypedStore<Any, Any>,
) : () -> Unit {
    override fun invoke() {
        // The store's state must be an AppState, or this cast throws.
        result.value = (store.state as AppState).rbState.artistScreenValidation
    }
}
