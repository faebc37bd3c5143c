/*
 * Reads the artist-name validation from the Redux store and writes its first validation error into
 * a Compose MutableState each time this callback runs.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.runtime.MutableState
import io.amuse.android.core.data.models.ValidationError
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.releaseBuilder.state.ArtistScreenValidation
import org.reduxkotlin.TypedStore

private class SelectArtistNameError(
    private val result: MutableState<ValidationError?>,
    private val store: TypedStore<*, *>
) : () -> Unit {

    override fun invoke() {
        // The cast throws if the store holds another state type.
        val validationMap =  (store.state as AppState).rbState.artistScreenValidation
        // Null when the entry is missing or its error list is empty.
        result.value = validationMap[ArtistScreenValidation.ARTIST_NAME]?.validationErrorList?.firstOrNull()
    }

}
