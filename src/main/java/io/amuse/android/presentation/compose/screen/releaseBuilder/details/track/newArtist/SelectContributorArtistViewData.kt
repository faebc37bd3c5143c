/*
 * Reads the contributor artist view data from the artist screen state in the store and publishes
 * it into a MutableState on each invoke.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore
import io.amuse.android.domain.redux.releaseBuilder.state.ContributorArtistViewData

private class SelectContributorArtistViewData(
    private val result: MutableState<ContributorArtistViewData?>,
    private val store: TypedStore<*, *>
) : () -> Unit {

    override fun invoke() {
        // Null passes through unchanged.
        result.value = (store.state as AppState).rbState.artistScreenState.contributorArtistViewData
    }
}
