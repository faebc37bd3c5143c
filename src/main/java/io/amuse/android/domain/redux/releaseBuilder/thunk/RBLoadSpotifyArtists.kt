/*
 * Searches Spotify artists for a query and reports progress to the store through loading-state
 * actions. It sends Loading first, then the artist list and Success, or Failure if the search
 * throws. All of it, including each dispatch, runs on the IO dispatcher.
 */
package io.amuse.android.domain.redux.releaseBuilder.thunk

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.data.network.model.spotifyArtist.toDomainList
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.util.LoadingState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.reduxkotlin.TypedStore

suspend fun loadSpotifyArtistsThunk(
    context: Context,
    getState: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    searchQuery: String
) {
    withContext(Dispatchers.IO) {
        dispatch(RBAction.SetSpotifyArtistsLoadingState(LoadingState.Loading))
        val repository = EntryPointAccessors.fromApplication(
                context,
                AmuseEntrypoint::class.java
            ).provideSpotifyArtistRepository()
        try {
            val artists = repository.fromApiSuspend(searchQuery)
            // If the repository returns null, a null list is dispatched and still followed by
            // Success.
            val artistsListItemViewData = artists?.toDomainList()
            dispatch(RBAction.SetSpotifyArtistList(artistsListItemViewData))
            dispatch(RBAction.SetSpotifyArtistsLoadingState(LoadingState.Success))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            dispatch(RBAction.SetSpotifyArtistsLoadingState(LoadingState.Failure))
        }
    }
}
