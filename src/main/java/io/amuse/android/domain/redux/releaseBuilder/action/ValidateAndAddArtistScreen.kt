package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateAndAddArtistScreen
import org.reduxkotlin.TypedStore

/**
 * Hands the chosen artist for the track at trackIndex to the shared thunk; allDebutArtists and
 * createNewArtist are passed through unchanged, in the thunk's own argument order.
 */
data class ValidateAndAddArtistScreen(
    val trackIndex: Int,
    val contributor: Contributor,
    val allDebutArtists: List<Contributor>,
    val createNewArtist: Boolean,
) : ThunkAction() {
    override suspend fun execute(context: Context, state: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        validateAndAddArtistScreen(context, state, dispatch, contributor, createNewArtist, allDebutArtists, trackIndex)
    }
}
