/*
 * Wraps Spotify contributor validation as a thunk action. execute passes createNewArtist and the
 * optional Spotify artist to validateSpotifyContributor, after the context, store and dispatch
 * arguments.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.model.spotifyArtist.SpotifyArtist
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateSpotifyContributor
import org.reduxkotlin.TypedStore

data class ValidateContributorSpotify(
    val createNewArtist: Boolean,
    val spotifyArtistDto: SpotifyArtist?
) : ThunkAction() {
    override suspend fun execute(context: Context, state: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        validateSpotifyContributor(context, state, dispatch, createNewArtist, spotifyArtistDto)
    }
}
