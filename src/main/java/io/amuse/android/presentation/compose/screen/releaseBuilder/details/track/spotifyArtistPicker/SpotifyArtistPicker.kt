/*
 * Shows a screen for searching Spotify artists and picking one for the contributor being built. It
 * reads all its data from the Redux AppState through selectState and sends every input back as
 * actions through dispatch, so it keeps no local state. When it first composes it puts the
 * contributor's current name into the search field, and when it leaves composition it dispatches a
 * picker reset. Tapping a result dispatches navigation back and then the chosen artist as the
 * contributor's Spotify profile, while a full-screen loader covers everything during loading.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.spotifyArtistPicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.amuse.android.R
import io.amuse.android.domain.model.spotifyArtist.SpotifyArtist
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.ContributorBuilderAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.presentation.compose.component.FullScreenLoading
import io.amuse.android.presentation.compose.component.textField.AmuseSearchTextField
import io.amuse.android.presentation.compose.screen.releaseBuilder.component.contributor.m3.ContributorItemM3
import io.amuse.android.util.LoadingState

import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState

@Composable
fun NewFindNewSpotifyArtist() {
    val dispatch = rememberDispatcher()
    // Falls back to an empty string when there is no contributor builder model, so the first
    // search then starts empty.
    val builderName by selectState<AppState, String> { rbState.contributorBuilderState.contributorBuilderModel?.name ?: "" }
    val spotifyArtists by selectState<AppState, List<SpotifyArtist>> { rbState.spotifyArtistList }
    val searchRequest by selectState<AppState, String> { rbState.spotifyProfileSearchField }
    // Only LoadingState.Loading shows the overlay; every other loading state hides it.
    val isLoading by selectState<AppState, Boolean> { rbState.spotifyArtistPickerLoadingState == LoadingState.Loading }

    // Start the search with the contributor's current name
    LaunchedEffect(Unit) {
        // The Unit key makes this run once per entry into composition, using the name as it was at
        // that moment; later name changes do not refill the field.
        dispatch(ContributorBuilderAction.SetSpotifySearchField(builderName))
    }

    DisposableEffect(Unit) {
        onDispose {
            // Runs whenever the screen leaves composition, including after a pick dispatches the
            // back navigation.
            dispatch(TrackAction.ResetSpotifyArtistPicker)
        }
    }

    Scaffold(
        containerColor = MaterialTheme.colorScheme.surfaceContainer,
    ) { scaffoldPadding ->
        Column(
            modifier = Modifier
                .padding(scaffoldPadding)
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The field is controlled: typed text appears only once the dispatched action updates
            // spotifyProfileSearchField in state.
            AmuseSearchTextField(
                modifier = Modifier.padding(vertical = 24.dp),
                value = searchRequest,
                onValueChange = {
                    dispatch(ContributorBuilderAction.SetSpotifySearchField(it))
                },
            )

            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(
                    items = spotifyArtists,
                    key = { it.id },
                ) { spotifyArtist ->
                    ContributorItemM3(
                        modifier = Modifier.padding(bottom = 8.dp),
                        name = spotifyArtist.name,
                        avatarUrl = spotifyArtist.imageUrl,
                        description = stringResource(R.string.spotify_match_list_item_subtitle, spotifyArtist.followers),
                        color = MaterialTheme.colorScheme.surface,
                        tonalElevation = 0.2.dp,
                        onClick = {
                            dispatch(NavigationAction.Back)
                            dispatch(ContributorBuilderAction.SetSpotifyProfile(spotifyArtist))
                        },
                    )
                }
            }
        }
    }

    // This comes after the Scaffold in composition order, so the loader is drawn above the search
    // field and list.
    if (isLoading) {
        FullScreenLoading()
    }
}
