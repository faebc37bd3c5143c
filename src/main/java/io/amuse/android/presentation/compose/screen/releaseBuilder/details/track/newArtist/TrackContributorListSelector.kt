/*
 * Looks up one track by its id in the release builder's track list and copies that track's
 * contributor list into a Compose state on each call.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

private class TrackContributorListSelector(
    private val result: MutableState<List<*>>,
    private val store: TypedStore<*, *>,
    private val trackId: Long
) : () -> Unit {
    override fun invoke() {
        val state = store.state as AppState
        val track = state.rbState.trackList.getById(trackId)
        // An unknown trackId and a track whose contributor list is null both give an empty list,
        // so the state never holds null.
        result.value = track?.contributorList.orEmpty()
    }
}
