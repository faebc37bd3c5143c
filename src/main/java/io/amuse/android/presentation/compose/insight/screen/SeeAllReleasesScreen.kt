/*
 * Shows all releases through the shared SeeAll list, fetching once on entry and redrawing whenever
 * allReleasesStateFlow emits. Search input goes both to the view model and to saveable local
 * state, and tapping an item opens the release detail route keyed by its upc.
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
import io.amuse.android.presentation.compose.insight.viewmodel.SeeAllReleasesViewModel
import io.amuse.android.presentation.compose.component.ItemHolder

@Composable
fun SeeAllReleasesScreen(
    model: SeeAllReleasesViewModel = hiltViewModel(),
    navController: NavController,
) {
    val coroutineScope = rememberCoroutineScope()
    val networkState by model.allReleasesStateFlow.collectAsState()
    var searchText by rememberSaveable {
        mutableStateOf("")
    }

    // rememberCoroutineScope returns the same scope on every recomposition, so this key never
    // changes and the fetch runs once per entry into composition.
    LaunchedEffect(coroutineScope) {
        model.retrieveAllReleases(this)
    }

    // A null search value is stored as an empty string in both places, keeping the view model and
    // the shown text in step.
    SeeAll(
        items = networkState.holder as List<ItemHolder>,
        stateHolder = networkState.state,
        searchText,
        onItemClick = {
            navController.navigate(route = "release_detail?upc=${it.upc}")
        },
        fetcher = {
            model.searchTextStateFlow.value = it.orEmpty()
            searchText = it.orEmpty()
        }
    )
}
