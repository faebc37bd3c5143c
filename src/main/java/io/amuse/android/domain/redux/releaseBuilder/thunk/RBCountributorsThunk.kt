/*
 * Prepares the add or edit screens for a track's artists and contributors, then navigates to them.
 * Each thunk runs its dispatches on Dispatchers.Default and dispatches the screen state before the
 * Navigate action, so the form is filled before its route opens. The create variants always start
 * from a fresh Contributor. The update variants need both the contributor object and its id. If
 * either is null, they show a "Contributor is not found" dialog instead of navigating. Routes are
 * built from the route path, the track index and, for updates, the contributor id.
 */
package io.amuse.android.domain.redux.releaseBuilder.thunk

import android.content.Context
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.releaseBuilder.action.RBNavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBRoutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.reduxkotlin.TypedStore

suspend fun createNewArtistThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    trackIndex: Int
) {
    withContext(Dispatchers.Default) {
        // Starts from the default Contributor, so the add screen shows an empty form.
        val contributor = Contributor()
        // A new artist always gets false as the second flag.
        dispatch(TrackAction.SetNewArtistScreenState(contributor, false))
        dispatch(
            RBNavigationAction.Navigate("${RBRoutes.RB_TRACK_ADD_ARTIST.path}/${trackIndex}")
        )
    }
}

suspend fun createNewContributorThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    trackIndex: Int
) {
    withContext(Dispatchers.Default) {
        val contributor = Contributor()
        dispatch(TrackAction.SetNewContributorScreenState(contributor, false))
        dispatch(
            RBNavigationAction.Navigate("${RBRoutes.RB_TRACK_ADD_CONTRIBUTOR.path}/${trackIndex}")
        )
    }
}

suspend fun startArtistUpdateThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    artist: Contributor?,
    trackIndex: Int,
    artistId: Long?
) {
    withContext(Dispatchers.Default) {
        if (artist != null && artistId != null) {
            // The second flag is true only when the artist has no spotifyId.
            dispatch(TrackAction.SetNewArtistScreenState(artist, artist.spotifyId == null))

            // For example, trackIndex 0 and artistId 42 give the route path followed by "/0/42".
            dispatch(
                RBNavigationAction.Navigate("${RBRoutes.RB_TRACK_UPDATE_ARTIST.path}/${trackIndex}/$artistId")
            )
        } else {
            // Reached if either the artist or its id is null, and no navigation happens then.
            dispatch(RBNavigationAction.ShowMessageDialog("Contributor is not found"))
        }
    }
}

suspend fun updateNewContributorThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    contributor: Contributor?,
    trackIndex: Int,
    contributorId: Long?
) {
    withContext(Dispatchers.Default) {
        if (contributor != null && contributorId != null) {
            // Same rule as for artists: the flag is true only when spotifyId is null.
            dispatch(TrackAction.SetNewContributorScreenState(contributor, contributor.spotifyId == null))

            dispatch(
                RBNavigationAction.Navigate("${RBRoutes.RB_TRACK_UPDATE_CONTRIBUTOR.path}/${trackIndex}/$contributorId")
            )
        } else {
            dispatch(RBNavigationAction.ShowMessageDialog("Contributor is not found"))
        }
    }
}
