/*
 * Shows a searchable list of genre categories that expand to reveal subgenres, and connects it to
 * the release builder's Redux store. GenrePickerComponent keeps the search text and the expanded
 * category ids as local state. From these it derives a filtered, sorted list, and it reports the
 * tapped subgenre through a callback. RBGenrePicker copies three slices of the store state into
 * Compose state through store subscriptions and asks for genres to load once. When a genre is
 * picked, it dispatches the selection, its validation and a back navigation, in that order.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.genre

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.amuse.android.R
import io.amuse.android.domain.model.genre.Genre
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateReleaseGenre
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.component.AmuseExpandableContainer
import io.amuse.android.presentation.compose.component.FullScreenLoading
import io.amuse.android.presentation.compose.component.selectors.AmuseRadioButtonWithText
import io.amuse.android.presentation.compose.component.textField.AmuseSearchTextField
import io.amuse.android.util.LoadingState

import kotlin.comparisons.compareBy
import kotlin.comparisons.thenBy

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore

@Composable
fun GenrePickerComponent(
    pickedGenre: String? = null,
    isLoading: Boolean = false,
    genreList: List<Genre>,
    onGenrePick: (Genre) -> Unit,
) {
    val lazyListState = rememberLazyListState()

    // Ids of the expanded categories. The row click toggles an id in or out, and the debounced
    // filter effect replaces the whole list.
    var expandedCategoryList by remember { mutableStateOf(listOf<Long>()) }
    var filter by remember { mutableStateOf("") }

    // Rebuilt whenever filter or genreList changes. Name matching ignores case, and categories
    // whose subgenres are null or all filtered out are dropped. For example, filter "ro" on
    // category Rock with subgenre Hard Rock gives [Rock, Hard Rock], and both entries are kept.
    val filteredSubgenreList by remember(filter, genreList) {
        derivedStateOf {
            genreList
                // Each category is also listed as its own first subgenre.
                .map { genre ->
                    genre.copy(
                        subgenres = genre.subgenres?.toMutableList()?.apply {
                            add(0, genre)
                        },
                    )
                }
                .map { genre ->
                    genre.copy(subgenres = genre.subgenres?.filter { it.name.contains(filter, true) })
                }
                .filter { !it.subgenres.isNullOrEmpty() }
                .sortedWith(
                    compareBy<Genre> { !it.name.startsWith(filter) }
                        .thenBy { it.name.indexOf(filter) },
                )
        }
    }

    val filteredExpandedCategoryList by remember(filteredSubgenreList, expandedCategoryList) {
        derivedStateOf {
            // Pairs each visible category with its expanded flag. An id stays in
            // expandedCategoryList even while the filter hides its category.
            filteredSubgenreList.associateWith { expandedCategoryList.contains(it.id) }.toList()
        }
    }

    // Holds the pending debounce job. It starts as an idle Job so that the first cancel has
    // something to act on.
    var filterJob by remember { mutableStateOf<Job>(Job()) }
    LaunchedEffect(filter) {
        // Cancels the previous debounce so only the last keystroke within 300 ms scrolls and
        // expands.
        filterJob.cancel()
        // Debounce filter changes, then expand the first matching categories.
        filterJob = launch {
            delay(300)
            // Scrolls to the top so the best-ranked matches are visible after the list is
            // re-sorted.
            lazyListState.scrollToItem(0)
            expandedCategoryList = if (filter.isNotBlank()) {
                // Expands at most the first three categories in sorted order; for example, five
                // matches expand only three. A blank filter collapses every category.
                filteredSubgenreList.map { it.id }.take(3)
            } else {
                listOf()
            }
        }
    }
    // Stops a pending debounce when the picker leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            filterJob.cancel()
        }
    }

    Column(
        modifier = Modifier
            .padding(
                horizontal = 0.dp,
                vertical = 0.dp,
            )
            .background(MixTapeColors.surface4)
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AmuseSearchTextField(
            modifier = Modifier
                .padding(top = 24.dp),
            value = filter,
            placeholder = stringResource(id = R.string.amuse_app_search),
            onValueChange = { filter = it },
        )
        Text(
            text = stringResource(id = R.string.release_genre_lbl_subtitle),
            modifier = Modifier
                .padding(
                    horizontal = 0.dp,
                    vertical = 16.dp,
                ),
            color = MixTapeColors.onSurfaceMuted2,
            style = amuseTypography().body2,
        )
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            state = lazyListState,
        ) {
            // Keying by category id keeps each row's item state with its category when filtering
            // reorders the list.
            items(
                items = filteredExpandedCategoryList,
                key = { it.first.id },
            ) { (category, isExpanded) ->
                AmuseExpandableContainer(
                    title = category.name,
                    itemList = category.subgenres ?: emptyList(),
                    expanded = isExpanded,
                    onClick = {
                        expandedCategoryList = if (expandedCategoryList.contains(category.id)) {
                            expandedCategoryList - category.id
                        } else {
                            expandedCategoryList + category.id
                        }
                    },
                ) { subgenre ->
                    AmuseRadioButtonWithText(
                        text = subgenre.name,
                        selected = pickedGenre == subgenre.name,
                        onClick = { onGenrePick(subgenre) },
                    )
                }
            }
        }
    }

    // The list stays composed while loading, and the loading indicator is emitted after it.
    if (isLoading) {
        FullScreenLoading()
    }
}

@Composable
fun RBGenrePicker() {
    val dispatcher = rememberDispatcher()
    val store = rememberStore<AppState>()

    // Seeded from the store once. The subscription below then keeps it current, and Compose skips
    // recomposition when the assigned value is equal.
    val genre = remember {
        mutableStateOf(store.state.rbState.genre)
    }
    // The key is the remembered state object, so this subscribes once per stay in composition and
    // unsubscribes on dispose.
    DisposableEffect(genre) {
        val unsubscribe = store.subscribe {
            genre.value = store.state.rbState.genre
        }
        onDispose {
            unsubscribe()
        }
    }

    val isLoadingState = remember {
        val loadingState = store.state.rbState.genrePickerLoadingState
        mutableStateOf(loadingState == LoadingState.Loading)
    }
    DisposableEffect(isLoadingState) {
        val unsubscribe = store.subscribe {
            val loadingState = store.state.rbState.genrePickerLoadingState
            isLoadingState.value = loadingState == LoadingState.Loading
        }
        onDispose {
            unsubscribe()
        }
    }

    val genres = remember {
        mutableStateOf(store.state.rbState.genreList)
    }
    DisposableEffect(genres) {
        val unsubscribe = store.subscribe {
            genres.value = store.state.rbState.genreList
        }
        onDispose {
            unsubscribe()
        }
    }
    // Requests the genre list once, on first composition. genrePickerLoadingState drives the
    // loading overlay meanwhile.
    LaunchedEffect(Unit) {
        dispatcher(RBAction.LoadGenres)
    }

    GenrePickerComponent(
        genre.value?.name,
        isLoadingState.value,
        genres.value,
    ) {
        // Stores the genre first, then validates it by name, then leaves the screen.
        dispatcher(RBAction.SetGenre(it))
        dispatcher(ValidateReleaseGenre(it.name))
        dispatcher(NavigationAction.Back)
    }
}
