/*
 * Looks up one track by id in the release-builder track list and publishes its contributor list
 * into a MutableState when invoked.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

private class SelectTrackContributors(
    private val result: MutableState<List<ContributorModel>?>,
    private val store: TypedStore<*, *>,
    private val trackId: Long
) : () -> Unit {

    override fun invoke() {
        val state = (store.state as AppState).rbState
        // Unknown trackId or null list gives an empty list, never null.
        val contributors = state.trackList.getById(trackId)?.contributorList ?: emptyList()
        result.value = contributors
    }
}
