/*
 * Invoked as a function, copies one track's recording-year validation from the Redux store's
 * current state into a Compose MutableState.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.MutableState
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.model.track.redux.TrackValidationComponent
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class RecordingYearValidationState(
    private val state: MutableState<ValidationModel?>,
    private val store: TypedStore<AppState, *>,
    private val trackId: Long,
) : () -> Unit {

    override operator fun invoke() {
        val track = store.state.rbState.trackList.getById(trackId)
        // Becomes null if no track matches trackId or its validation holds no RECORDING_YEAR
        // entry.
        state.value = track?.trackValidation?.get(TrackValidationComponent.RECORDING_YEAR)
    }
}
