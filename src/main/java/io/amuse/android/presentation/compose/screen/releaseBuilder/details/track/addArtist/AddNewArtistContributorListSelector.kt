/*
 * Copies one track's contributorList from the store's AppState into a Compose MutableState each
 * time it is invoked.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.addArtist

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class AddNewArtistContributorListSelector(
    private val result: MutableState<Any?>,
    private val store: TypedStore<Any, Any>,
    private val trackIndex: Int,
) : () -> Unit {
    override fun invoke() {
        // trackIndex must be within rbState.trackList and that element must be a Track, or the
        // lookup or cast throws.
        result.value = ((store.state as AppState).rbState.trackList[trackIndex] as Track).contributorList
    }
}
