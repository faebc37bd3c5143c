/*
 * Lets the user search Spotify artists and pick one, either as a track's new artist or as a new
 * contributor. Both wrapper composables read the current Spotify profile from the add-contributor
 * screen state and pass it to the shared picker. On a pick they go back, then dispatch validation
 * and store the chosen profile. The picker keeps the typed query locally, debounces it into a load
 * thunk, and renders the artist list and loading flag held in the store.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.addArtist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.amuse.android.R
import io.amuse.android.domain.model.spotifyArtist.SpotifyArtist
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBNavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateArtistSpotify
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateContributorSpotify
import io.amuse.android.presentation.compose.component.FullScreenLoading
import io.amuse.android.presentation.compose.component.bottomSheetDialog.HeaderDescriptionSurfaceTemplate
import io.amuse.android.presentation.compose.component.textField.AmuseSearchTextField
import io.amuse.android.presentation.compose.screen.releaseBuilder.component.contributor.ContributorItem
import io.amuse.android.util.LoadingState

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState

/**
 * Artist variant: a pick dispatches Back, then ValidateArtistSpotify with overrideId false, then
 * SetNewArtistSpotifyProfile, in that order. Dismissing only dispatches Back.
 */
@Composable
fun FindNewSpotifyArtist() {
    val dispatcher = rememberDispatcher()
    val artistState by selectState<AppState, SpotifyArtist?> {
        rbState.addContributorScreenState.spotifyProfile
    }

    // Keyed on Unit, so the reset runs once, when this screen leaves composition, whether the user
    // picked an artist or dismissed.
    DisposableEffect(Unit) {
        onDispose {
            dispatcher(TrackAction.ResetSpotifyArtistPicker)
        }
    }

    SpotifyArtistPicker(
        artist = artistState,
        onArtistPick = { artistPicked ->
            dispatcher(RBNavigationAction.Back)
            dispatcher(ValidateArtistSpotify(overrideId = false, newArtist = artistPicked))
            dispatcher(TrackAction.SetNewArtistSpotifyProfile(artist = artistPicked))
        },
    ) { dispatcher(RBNavigationAction.Back) }
}

/**
 * Contributor variant of FindNewSpotifyArtist: it reads the same spotifyProfile field but
 * dispatches the contributor validation and setter actions instead.
 */
@Composable
fun FindNewSpotifyContributor() {
    val dispatcher = rememberDispatcher()
    val contributorSpotifyArtistState by selectState<AppState, SpotifyArtist?> {
        rbState.addContributorScreenState.spotifyProfile
    }

    DisposableEffect(Unit) {
        onDispose {
            dispatcher(TrackAction.ResetSpotifyArtistPicker)
        }
    }

    SpotifyArtistPicker(
        artist = contributorSpotifyArtistState,
        onArtistPick = { artistPicked ->
            dispatcher(RBNavigationAction.Back)
            dispatcher(ValidateContributorSpotify(overrideId = false, newArtist = artistPicked))
            dispatcher(TrackAction.SetNewContributorSpotifyProfile(artist = artistPicked))
        },
    ) { dispatcher(RBNavigationAction.Back) }
}

/**
 * artist is the currently chosen profile. It seeds the query text and decides which row shows as
 * selected.
 */
@Composable
fun SpotifyArtistPicker(
    artist: SpotifyArtist? = null,
    onArtistPick: (SpotifyArtist) -> Unit,
    dismiss: () -> Unit,
) {
    val dispatcher = rememberDispatcher()
    // remember has no key, so a later change to artist does not rewrite the query while the picker
    // stays shown.
    var searchRequest by remember { mutableStateOf(artist?.name.orEmpty()) }
    val artistList by selectState<AppState, List<SpotifyArtist>> {
        rbState.spotifyArtistList
    }
    val isLoading by selectState<AppState, Boolean> {
        rbState.spotifyArtistPickerLoadingState == LoadingState.Loading
    }
    // Holds the pending delayed search. It starts as a bare Job so the first cancel call has
    // something to act on.
    var searchJob by remember { mutableStateOf<Job>(Job()) }

    // Debounce: a new query cancels the pending search and only fires after a short pause
    LaunchedEffect(searchRequest) {
        searchJob.cancel()
        // Example: typing three letters within 300 ms restarts this block each time, so only the
        // last query reaches the thunk. It also runs once on first composition with the seeded
        // query.
        searchJob = launch {
            delay(300L)
            dispatcher(RBAction.LoadSpotifyArtistsThunk(searchRequest))
        }
    }

    HeaderDescriptionSurfaceTemplate(
        header = stringResource(R.string.amuse_app_rb_spotify_picker_column_header),
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        onDismiss = dismiss,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AmuseSearchTextField(value = searchRequest) { searchRequest = it }
            Spacer(modifier = Modifier.height(32.dp))
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Rows come straight from the store's spotifyArtistList, so they follow whatever
                // that state holds, not the local query text.
                items(artistList) {
                    ContributorItem.Radio(
                        title = it.name,
                        imageUrl = it.imageUrl,
                        subtitle = stringResource(R.string.spotify_match_list_item_subtitle, it.followers ?: "0"),
                        selected = artist?.id == it.id,
                    ) { onArtistPick(it) }
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        }
    }

    // Drawn after the sheet, so the loading overlay sits on top of it while the picker loading
    // state is Loading.
    if (isLoading) { FullScreenLoading() }
}
