/*
 * Re-dispatches ValidateTrack for tracks taken from a remembered list. Each action carries the
 * live track list alongside the single track to check, one dispatch per qualifying track.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateTrack
import org.reduxkotlin.Dispatcher

internal class TrackValidationEffect(
    private val rememberedTrackList: MutableState<List<Track>>,
    private val dispatcher: Dispatcher,
    private val trackList: State<List<Track>>,
) {
    // Re-validates only tracks that already carry a validation result
    operator fun invoke() {
        // A track qualifies when at least one entry in its trackValidation map is non-null. A map
        // that is empty or holds only nulls is skipped.
        rememberedTrackList.value
            .filter { it.trackValidation.values.any { value -> value != null } }
            .forEach {
                // Each action gets the current trackList.value, not the remembered copy, so
                // validation runs against the latest list.
                dispatcher(ValidateTrack(trackList.value, it))
            }
    }
}
