/*
 * Redux thunk action holding a create-new-artist flag and an optional Spotify artist. Executing it
 * reads no state and dispatches nothing, so it completes at once.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.model.spotifyArtist.SpotifyArtist
import io.amuse.android.domain.redux.base.ThunkAction
import org.reduxkotlin.TypedStore

internal data class ValidateArtistSpotify(
    private val createNewArtist: Boolean,
    private val spotifyArtist: SpotifyArtist?
) : ThunkAction() {
    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatcher: (Any) -> Unit) {
        // No validation is performed for this action
    }
}
