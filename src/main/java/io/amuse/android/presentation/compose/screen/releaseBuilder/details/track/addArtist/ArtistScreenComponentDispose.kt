/*
 * Sends TrackAction.ResetArtistScreen through the given dispatcher when the Compose effect is
 * disposed, so the reset reaches the store on leaving composition.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.addArtist

import androidx.compose.runtime.DisposableEffectResult
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction

class ArtistScreenComponentDispose(
    private val dispatcher: (TrackAction) -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        dispatcher(TrackAction.ResetArtistScreen)
    }
}
