/*
 * Shows a searchable list of countries for a track or release, fed by SeeAllCountriesViewModel.
 * The screen reads allCountriesStateFlow as Compose state, asks the view model once to load the
 * data for the given isrc or upc, and passes the list and its load state to SeeAll with clicks
 * turned off. Each search edit is written both to the view model's searchTextStateFlow and to a
 * local saveable copy that SeeAll displays.
 */
package io.amuse.android.presentation.compose.insight.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.hilt.navigation.compose.hiltViewModel
import io.amuse.android.presentation.compose.component.SeeAll
import io.amuse.android.presentation.compose.insight.viewmodel.SeeAllCountriesViewModel
import io.amuse.android.presentation.compose.component.ItemHolder

@Composable
fun SeeAllCountriesScreen(
    seeAllCountriesViewModel: SeeAllCountriesViewModel = hiltViewModel(),
    isrc: String? = null,
    upc: String? = null,
) {
    val coroutineScope = rememberCoroutineScope()
    val networkState by seeAllCountriesViewModel.allCountriesStateFlow.collectAsState()
    // rememberSaveable keeps the typed query across recreation, such as a rotation, so the field
    // does not reset.
    val searchText = rememberSaveable { mutableStateOf("") }

    // The key is the remembered scope, which stays the same across recompositions, so the load
    // runs once each time the screen enters composition. The effect's own scope is passed as this,
    // so the work is cancelled when the screen leaves.
    LaunchedEffect(coroutineScope) {
        seeAllCountriesViewModel.retrieveAllCountries(this, isrc, upc)
    }

    SeeAll(
        items = networkState.holder as List<ItemHolder>,
        stateHolder = networkState.state,
        searchText = searchText.value,
        itemsClickable = false
    ) {
        // A null query from SeeAll becomes an empty string in both places.
        seeAllCountriesViewModel.searchTextStateFlow.value = it.orEmpty()
        searchText.value = it.orEmpty()
    }
}
