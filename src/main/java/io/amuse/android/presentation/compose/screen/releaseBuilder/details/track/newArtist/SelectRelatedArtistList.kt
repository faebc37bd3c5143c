/*
 * Copies the related artist list, held directly on the release-builder state rather than the
 * artist screen state, into a MutableState on each invoke.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

private class SelectRelatedArtistList(
    private val result: MutableState<List<ArtistViewData>?>,
    private val store: TypedStore<*, *>
) : () -> Unit {

    override fun invoke() {
        result.value = (store.state as AppState).rbState.relatedArtistList
    }

}
