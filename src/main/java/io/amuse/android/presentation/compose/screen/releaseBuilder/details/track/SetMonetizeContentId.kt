/*
 * Sets a Boolean Compose state to whether the track with the given trackId, looked up in the
 * store's release-builder track list, has its YouTube CID type set to MONETIZE.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.model.track.TrackYoutubeCIDType
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

class SetMonetizeContentId(
    private val state: MutableState<Boolean>,
    private val store: TypedStore<*, *>,
    private val trackId: Long
) : () -> Unit {
    override fun invoke() {
        val trackList = (store.state as AppState).rbState.trackList
        // A missing track gives null, which is unequal to MONETIZE, so the state becomes false
        // rather than null.
        state.value = trackList.getById(trackId)?.youtubeCIDType == TrackYoutubeCIDType.MONETIZE
    }
}
