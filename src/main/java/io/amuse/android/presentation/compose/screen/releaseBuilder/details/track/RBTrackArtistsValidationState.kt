/*
 * Serves as a no-argument callback. Each call reads the store's current AppState, finds the track
 * with trackId, and writes that track's ARTISTS validation entry into a Compose MutableState.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.MutableState
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.model.track.redux.TrackValidationComponent
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class RBTrackArtistsValidationState(
    private val result: MutableState<ValidationModel?>,
    private val store: TypedStore<*, *>,
    private val trackId: Long,
) : () -> Unit {

    override fun invoke() = update()

    private fun update() {
        val state = store.state as AppState
        val firstTrack = state.rbState.trackList.getById(trackId)
        // The result is null when getById finds no track, when trackValidation is null, or when it
        // has no ARTISTS entry.
        result.value = firstTrack?.trackValidation?.get(TrackValidationComponent.ARTISTS)
    }
}
