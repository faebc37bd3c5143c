/*
 * Copies the artist screen's search text from the store into a MutableState.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

private class SelectSearchField(
    private val result: MutableState<String?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {

    override fun invoke() {
        // Null becomes an empty string, so this selector never writes null.
        result.value = (store.state as AppState).rbState.artistScreenState.searchField ?: ""
    }

}
