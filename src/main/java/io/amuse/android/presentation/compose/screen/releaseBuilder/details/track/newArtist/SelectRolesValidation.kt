/*
 * Reads the ROLES entry of the artist validation map from the store and writes that
 * ValidationModel into a MutableState when invoked.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.runtime.MutableState
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.releaseBuilder.state.ArtistScreenValidation
import org.reduxkotlin.TypedStore

private class SelectRolesValidation(
    private val result: MutableState<ValidationModel?>,
    private val store: TypedStore<*, *>
) : () -> Unit {

    override fun invoke() {
        // The AppState cast fails at runtime if the store holds another state type.
        val validationMap = (store.state as AppState).rbState.artistScreenValidation
        result.value = validationMap[ArtistScreenValidation.ROLES]
    }

}
