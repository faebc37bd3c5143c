package io.amuse.android.presentation.compose.insight.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.component.SeeAll
import io.amuse.android.presentation.compose.insight.viewmodel.SeeAllPlaylistsViewModel

/**
 * upc defaults to an empty string, not null, and is passed to retrieveAllPlaylists as given.
 */
@Composable
fun SeeAllPlaylistsScreen(
    seeAllPlaylistsViewModel: SeeAllPlaylistsViewModel = hiltViewModel(),
    navController: NavController,
    isrc: String? = null,
    upc: String? = "",
) {
    val coroutineScope = rememberCoroutineScope()
    val networkState by seeAllPlaylistsViewModel.allPlaylistsStateFlow.collectAsState()
    val searchText = rememberSaveable { mutableStateOf("") }

    // The key is a remembered scope, so the fetch runs once per entry into composition. It is
    // cancelled with the effect's scope when the screen leaves.
    LaunchedEffect(coroutineScope) {
        seeAllPlaylistsViewModel.retrieveAllPlaylists(this, isrc, upc)
    }

    // Remembered per navController so SeeAll receives the same lambda instance on every
    // recomposition.
    val navigateToSpinAmuse: (ItemHolder) -> Unit = remember(navController) {
        { item ->
            navController.navigate("information_detail?isrc=${item.isrc}&playlistUUID=${item.playlistUUID}")
        }
    }

    SeeAll(
        items = networkState.holder as List<ItemHolder>,
        onItemClick = navigateToSpinAmuse,
        stateHolder = networkState.state,
        searchText = searchText.value
    ) {
        // The view model gets the query, and the saveable copy keeps the field's text across
        // configuration changes.
        seeAllPlaylistsViewModel.searchTextStateFlow.value = it.orEmpty()
        searchText.value = it.orEmpty()
    }
}
