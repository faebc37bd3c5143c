/*
 * Shows all tracks through the shared SeeAll list, optionally limited by upc, fetching once on
 * entry and redrawing on each allTracksStateFlow emission. Search text is mirrored into the view
 * model and saveable local state, and tapping a track opens the track detail route keyed by its
 * isrc.
 */
package io.amuse.android.presentation.compose.insight.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import io.amuse.android.presentation.compose.component.SeeAll
import io.amuse.android.presentation.compose.insight.viewmodel.SeeAllTracksViewModel
import io.amuse.android.presentation.compose.component.ItemHolder

@Composable
fun SeeAllTracksScreen(
    model: SeeAllTracksViewModel = hiltViewModel(),
    navController: NavController,
    upc: String? = null,
) {
    val coroutineScope = rememberCoroutineScope()
    val networkState by model.allTracksStateFlow.collectAsState()
    var searchText by rememberSaveable {
        mutableStateOf("")
    }

    // The effect's own scope, passed as this, is cancelled when the screen leaves composition; upc
    // goes through unchanged and may be null.
    LaunchedEffect(coroutineScope) {
        model.retrieveAllTracks(this, upc)
    }

    // rememberSaveable keeps searchText across configuration changes, so SeeAll shows the last
    // query again after recreation.
    SeeAll(
        items = networkState.holder as List<ItemHolder>,
        stateHolder = networkState.state,
        searchText,
        onItemClick = {
            navController.navigate(route = "track_detail?isrc=${it.isrc}")
        },
        fetcher = {
            model.searchTextStateFlow.value = it.orEmpty()
            searchText = it.orEmpty()
        }
    )
}
