/*
 * Renders the release builder's country picker. It mirrors three slices of the Redux store (the
 * country list, the disabled country codes and the loading state) into Compose state. From those
 * it derives the available countries, groups them into regions with toContinent, then filters and
 * sorts the regions by the search text and shows them as expandable sections with region-wide and
 * per-country checkboxes. Checkbox changes dispatch pick actions carrying the available list, and
 * leaving the screen dispatches ValidateCountries before navigating back. Search input is
 * debounced by 300 ms, after which the list scrolls to the top and the first matching regions
 * expand.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.countries

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.mapper.toContinent
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.DistributionAction
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateCountries
import io.amuse.android.domain.redux.releaseBuilder.state.RegionItem
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.component.AmuseExpandableContainer
import io.amuse.android.presentation.compose.component.selectors.AmuseCheckBoxWithText
import io.amuse.android.presentation.compose.component.textField.AmuseSearchTextField
import io.amuse.android.util.LoadingState
import io.amuse.android.util.getResString
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.comparisons.compareBy
import kotlin.comparisons.thenBy
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore

@Composable
fun RBCountriesScreen() {
    val dispatcher = rememberDispatcher()
    val store = rememberStore<AppState>()

    // Seeded from the current store state so the first frame already has data. The subscription
    // below keeps it in step, and because mutableStateOf compares values structurally by default,
    // a dispatch that leaves this slice unchanged does not recompose.
    val fullCountryListState =
        remember { mutableStateOf(store.state.rbState.releaseCountriesList) }
    // The key is a remembered holder, so the subscription is made once when the screen enters
    // composition and is removed on dispose; the same pattern repeats for the disabled codes and
    // the loading state.
    DisposableEffect(fullCountryListState) {
        val unsubscribe = store.subscribe {
            fullCountryListState.value = store.state.rbState.releaseCountriesList
        }
        onDispose { unsubscribe() }
    }
    val fullCountryList = fullCountryListState.value

    val disabledCountriesCodeListState =
        remember { mutableStateOf(store.state.rbState.disabledCountriesCodeList) }
    DisposableEffect(disabledCountriesCodeListState) {
        val unsubscribe = store.subscribe {
            disabledCountriesCodeListState.value = store.state.rbState.disabledCountriesCodeList
        }
        onDispose { unsubscribe() }
    }
    val disabledCountriesCodeList = disabledCountriesCodeListState.value

    // Keyed on the read values so a new derived state is built whenever either list changes.
    // Example: countries A, B and C with disabled codes [B] give A and C; an empty disabled list
    // returns the full list as is.
    val availableCountryListState = remember(fullCountryList, disabledCountriesCodeList) {
        derivedStateOf {
            if (disabledCountriesCodeListState.value.isNotEmpty()) {
                fullCountryListState
                    .value
                    .filterNot { disabledCountriesCodeListState.value.contains(it.code) }
            } else {
                fullCountryListState.value
            }
        }
    }
    val availableCountryList = availableCountryListState.value

    // Regions are rebuilt only when the available list changes; the filter text and the expanded
    // set live in their own remembered state and survive this rebuild.
    val regionListState = remember(availableCountryList) {
        mutableStateOf(toContinent(availableCountryListState.value))
    }

    val loadingState = remember { mutableStateOf(store.state.rbState.releaseCountriesScreenLoadingState) }
    DisposableEffect(loadingState) {
        val unsubscribe = store.subscribe {
            loadingState.value = store.state.rbState.releaseCountriesScreenLoadingState
        }
        onDispose { unsubscribe() }
    }

    val lazyListState = rememberLazyListState()
    // Holds the regionNameResId of each expanded region; these resource ids also serve as region
    // identities and LazyColumn keys.
    val expandedRegionsState = remember { mutableStateOf(emptyList<Int>()) }
    val filterState = remember { mutableStateOf("") }

    // Each region keeps only the countries whose names contain the filter, ignoring case, and
    // regions left without countries are dropped.
    val filteredRegionListState = remember(filterState.value, regionListState.value) {
        derivedStateOf {
            regionListState.value
                .map {
                    it.copy(
                        countryList = it.countryList.filter { country ->
                            country.name.contains(
                                filterState.value,
                                ignoreCase = true,
                            )
                        }
                    )
                }
                .filter { it.countryList.isNotEmpty() }
                // Regions whose name starts with the filter come first, then by match position
                .sortedWith(
                    compareBy<RegionItem> {
                        // The key is false when the region name starts with the filter, and false
                        // sorts first. The startsWith and indexOf checks are case-sensitive,
                        // unlike the country match. Ties are broken by position, where -1 (no
                        // match in the region name) sorts ahead of any real position. Example:
                        // with filter "Eu", a region named "Europe" gets (false, 0) and comes
                        // before one named "Asia" with (true, -1).
                        getResString(it.regionNameResId)
                            .startsWith(filterState.value)
                            .not()
                    }.thenBy {
                        getResString(it.regionNameResId)
                            .indexOf(filterState.value)
                    }
                )
        }
    }
    val filteredRegionList = filteredRegionListState.value
    val expandedRegions = expandedRegionsState.value

    // Pairs each visible region with whether its id is in the expanded list; LazyColumn
    // destructures these pairs as (region, isExpanded).
    val expandedRegionItemsState = remember(filteredRegionList, expandedRegions) {
        derivedStateOf {
            filteredRegionListState.value
                .associateWith {
                    expandedRegionsState.value.contains(it.regionNameResId)
                }
                .toList()
        }
    }

    // Starts as a standalone Job so cancel() can be called safely before the first debounce is
    // launched.
    val filterJobState = remember { mutableStateOf<Job>(Job()) }

    // Validates the available (non-disabled) countries before popping the screen; BackHandler
    // routes system back through the same path.
    val onBack = remember(dispatcher, availableCountryListState) {
        {
            dispatcher(ValidateCountries(availableCountryListState.value))
            dispatcher(NavigationAction.Back)
        }
    }

    BackHandler(onBack = { onBack() })

    // Runs once per entry into composition and loads only when the store has no countries yet, so
    // a list that is already loaded is reused.
    LaunchedEffect(Unit) {
        if (fullCountryListState.value.isEmpty()) {
            dispatcher(DistributionAction.LoadCountries)
        }
    }

    // Debounce filter input, then scroll to top and expand the first matching regions
    LaunchedEffect(filterState.value) {
        // Cancels the previous debounce before starting a new one, so only the job for the latest
        // text reaches the scroll and expansion steps.
        filterJobState.value.cancel()
        filterJobState.value = launch {
            delay(300)
            lazyListState.scrollToItem(0)
            // A non-blank filter expands the first three sorted regions, or fewer if fewer match,
            // replacing any regions the user expanded by hand; a blank filter collapses every
            // region.
            expandedRegionsState.value = if (filterState.value.isNotBlank()) {
                filteredRegionListState
                    .value
                    .map { it.regionNameResId }
                    .take(3)
            } else {
                emptyList()
            }
        }
    }

    // Stops a pending debounce when the screen leaves composition, so it cannot scroll or expand
    // after disposal.
    DisposableEffect(Unit) {
        onDispose {
            filterJobState.value.cancel()
        }
    }

    Column(
        modifier = Modifier
            .padding()
            .background(MixTapeColors.surface4)
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val searchHint = stringResource(id = R.string.amuse_app_search)
        AmuseSearchTextField(
            modifier = Modifier.padding(top = 24.dp),
            value = filterState.value,
            placeholder = searchHint,
            onValueChange = {
                filterState.value = it
            }
        )

        val selectCountryText = stringResource(id = R.string.release_select_country_lbl_msg)
        val body2 = amuseTypography().body2
        Text(
            text = selectCountryText,
            color = MixTapeColors.onSurfaceMuted2,
            style = body2,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(vertical = 24.dp)
        )

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListState,
        ) {
            val regionItems = expandedRegionItemsState.value
            // Keying by regionNameResId lets each item keep its identity when filter-driven
            // sorting reorders the regions.
            items(
                items = regionItems,
                key = { (region, _) -> region.regionNameResId },
            ) { (region, isExpanded) ->
                val regionName = stringResource(region.regionNameResId)
                val countries = region.countryList
                // Toggles this region's id in the expanded list; remembering the lambda per region
                // keeps it stable across recompositions.
                val onHeaderClick =
                    remember(region) {
                        {
                            expandedRegionsState.value =
                                if (expandedRegionsState.value.contains(region.regionNameResId)) {
                                    expandedRegionsState.value - region.regionNameResId
                                } else {
                                    expandedRegionsState.value + region.regionNameResId
                                }
                        }
                    }

                // The countries passed here are the filtered subset, so the header checkbox
                // reflects only the countries currently shown.
                AmuseExpandableContainer(
                    title = regionName,
                    expanded = isExpanded,
                    itemList = countries,
                    onClick = onHeaderClick,
                    headerComponent = {
                        val pickDeselectLbl = stringResource(
                            id = R.string.release_flow_country_picker_select_deselect_item
                        )
                        val allSelected = countries.all { it.isPicked }
                        val onCheckedChange = remember(dispatcher, availableCountryListState, region) {
                            {
                                // The region box is checked only when every shown country is
                                // picked. Toggling it dispatches PickRegion with the region code
                                // and the whole available list, not just the filtered countries.
                                // Each country box dispatches PickCountry with its own code, and
                                // its checked state changes only after the store updates and the
                                // new list flows back through the subscriptions.
                                it: Boolean -> dispatcher(
                                    DistributionAction.PickRegion(
                                        countryList = availableCountryListState.value,
                                        regionCode = region.regionCode,
                                        isPicked = it
                                    )
                                )
                            }
                        }

                        AmuseCheckBoxWithText(
                            text = pickDeselectLbl,
                            checked = allSelected,
                            onCheckChanged = { onCheckedChange(it) }
                        )
                        Divider(thickness = 1.dp)
                    },
                    itemComponent = { item ->
                        val countryName = item.name
                        val isPicked = item.isPicked
                        val onCheckedChange = remember(item, dispatcher, availableCountryListState) {
                            { value: Boolean ->
                                dispatcher(
                                    DistributionAction.PickCountry(
                                        countryList = availableCountryListState.value,
                                        countryCode = item.code,
                                        isPicked = value
                                    )
                                )
                            }
                        }

                        AmuseCheckBoxWithText(
                            text = countryName,
                            checked = isPicked,
                            onCheckChanged = { onCheckedChange(it) }
                        )
                    },
                )
            }
        }
    }

    // Drawn after the column within the same parent, so the spinner overlays the list while
    // loading is in progress.
    if (loadingState.value == LoadingState.Loading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
    }
}
