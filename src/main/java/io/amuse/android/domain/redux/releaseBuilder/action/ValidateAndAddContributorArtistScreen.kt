/*
 * Wraps the data for adding a contributor artist to a track as a redux thunk action. When execute
 * is called, it passes the context, store and dispatcher to validateAndAddContributorArtistScreen,
 * along with the contributor, the role list, the existing artist list and the optional Spotify
 * artist.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import io.amuse.android.domain.model.spotifyArtist.SpotifyArtist
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.state.ContributorArtistViewData
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateAndAddContributorArtistScreen
import org.reduxkotlin.TypedStore

internal data class ValidateAndAddContributorArtistScreen(
    private val trackId: Long,
    private val contributor: ContributorArtistViewData,
    private val roleList: List<ContributorRole>,
    private val artistList: List<Contributor>,
    private val spotifyArtist: SpotifyArtist?,
) : ThunkAction() {
    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatcher: (Any) -> Unit) {
        // trackId goes last, after the Spotify artist, which follows the thunk's parameter order,
        // not the constructor's.
        validateAndAddContributorArtistScreen(
            context,
            store,
            dispatcher,
            contributor,
            roleList,
            artistList,
            spotifyArtist,
            trackId
        )
    }
}
