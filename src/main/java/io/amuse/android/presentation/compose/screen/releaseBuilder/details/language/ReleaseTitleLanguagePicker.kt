/*
 * Compose screens for choosing a language in the release builder: one for the release title, one
 * for a single track's title and one for a track's lyrics. Each screen copies slices of the redux
 * store into Compose state, keeps them current through store subscriptions, and asks for the
 * language list once if the store has none. Every screen renders LanguagePickerComponent, which
 * searches the names locally and returns the picked row's index in the name list it was given. The
 * caller maps that index back to its own Language list, then dispatches a set action, a validation
 * action and NavigationAction.Back, in that order.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.language

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.domain.model.language.Language
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateReleaseTitleLanguage
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateTrackLyrics
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateTrackTitleLanguage
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.component.FullScreenLoading
import io.amuse.android.presentation.compose.component.textField.AmuseSearchTextField
import io.amuse.android.util.LoadingState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.reduxkotlin.Store
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore

/**
 * Shows a searchable list of names and reports a pick as an index into languageList, not into the
 * filtered view. Names should be distinct, because each name is also its row key and indexOf
 * resolves a pick to the first equal entry.
 */
@Composable
fun LanguagePickerComponent(
    label: String?,
    selectedName: String?,
    languageList: List<String>,
    isLoading: Boolean,
    onLanguagePick: (index: Int) -> Unit
) {
    val listState: LazyListState = rememberLazyListState()
    // The search text lives only in this composable, so it starts empty each time the component
    // enters composition.
    var filter: String by remember { mutableStateOf("") }
    // Recomputed whenever the input list or the search text changes. Names that start with the
    // filter sort first, because false sorts before true; the rest sort by where the match begins.
    // For example, with filter "an", ["German", "Angolan", "Mandarin"] becomes Angolan (prefix),
    // Mandarin (match at 1), German (match at 4). An empty filter keeps every name in its original
    // order.
    val filteredLanguageList by remember(languageList, filter) {
        derivedStateOf {
            languageList.filter {
                it.contains(
                    filter,
                    ignoreCase = true
                )
            }.sortedWith(compareBy<String> { !it.startsWith(filter, ignoreCase = true) }.thenBy { it.indexOf(filter, ignoreCase = true) })
        }
    }
    // Bring the list back to the top once the filtered result changes
    LaunchedEffect(filteredLanguageList) {
        // The effect is keyed on the result, so each new keystroke cancels a pending delay. The
        // jump to the top therefore happens only after the result has been stable for one second.
        if (listState.firstVisibleItemIndex != 0) {
            delay(1000)
            // The scroll runs as a child of the effect's coroutine, so it is cancelled along with
            // the effect.
            launch {
                listState.animateScrollToItem(
                    0
                )
            }
        }
    }
    Column(
        modifier = Modifier
            .padding(0.dp)
            .background(color = MixTapeColors.surface4)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        AmuseSearchTextField(
            modifier = Modifier.padding(top = 24.dp),
            value = filter,
            placeholder = stringResource(R.string.amuse_app_search),
            onValueChange = {
                filter = it
            }
        )

        // A null label renders as an empty line that still takes its vertical padding.
        Text(
            text = label ?: "",
            modifier = Modifier.padding(vertical = 16.dp),
            color = MixTapeColors.onSurfaceMuted2,
            style = amuseTypography().body2
        )

        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize()
        ) {
            // Item 0 is this spacer, so scrolling to index 0 shows the top gap as well as the
            // first name.
            item(key = "0") {
                Spacer(modifier = Modifier.height(8.dp))
            }
            // A filtered position differs from the caller's position. If "Angolan" is row 0 here
            // but sits at index 1 in languageList, the callback receives 1.
            items(
                filteredLanguageList,
                key = {
                    it
                }) { language ->
                Row(
                    modifier = Modifier
                        .padding(end = 24.dp)
                        .clip(MaterialTheme.shapes.medium)
                        .clickable {
                            // Report the position within the unfiltered list
                            onLanguagePick.invoke(languageList.indexOf(language))
                        }
                        .background(
                            if (selectedName == language) MixTapeColors.onContainerMuted3
                            else Color.Transparent
                        )
                        .padding(horizontal = 16.dp, vertical = 14.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = language,
                        color = MixTapeColors.onSurfaceMuted2,
                        style = amuseTypography().body2

                    )

                }
            }
        }
    }
    // The loading indicator is emitted alongside the list rather than in place of it, so the list
    // stays composed while loading.
    if (isLoading) {
        FullScreenLoading()
    }
}

/**
 * Lets the user pick the lyrics language for the track with trackId, offering only languages
 * flagged as lyrics languages.
 */
@Composable
fun LyricsLanguagePicker(
    trackId: Long
) {
    val dispatch = rememberDispatcher()
    val store: Store<AppState> = rememberStore()

    // Reading the store synchronously gives the first frame the correct value. The subscription
    // below only covers later dispatches.
    val isLoading = remember {
        mutableStateOf(
            store.state.rbState.languagePickerLoadingState == LoadingState.Loading
        )
    }
    // The key is the remembered state holder, which does not change across recompositions. The
    // listener is therefore registered once and removed when the screen leaves composition. It
    // runs on every dispatch, but writing an equal value to the state does not trigger a
    // recomposition.
    DisposableEffect(isLoading) {
        val unsubscribe = store.subscribe {
            isLoading.value = store.state.rbState.languagePickerLoadingState == LoadingState.Loading
        }
        onDispose {
            unsubscribe()
        }
    }
    val languageList = remember { mutableStateOf(store.state.rbState.languageList) }
    DisposableEffect(languageList) {
        val unsubscribe = store.subscribe {
            languageList.value = store.state.rbState.languageList
        }
        onDispose {
            unsubscribe()
        }
    }
    // Null when the track has no lyrics language or trackId is not in trackList; in either case no
    // row is highlighted.
    val lyricsLanguage =
        remember { mutableStateOf(store.state.rbState.trackList.getById(trackId)?.lyricsLanguage) }
    DisposableEffect(lyricsLanguage) {
        val unsubscribe = store.subscribe {
            lyricsLanguage.value = store.state.rbState.trackList.getById(trackId)?.lyricsLanguage
        }
        onDispose {
            unsubscribe()
        }
    }
    // Defaults to false when the track cannot be found.
    val hasLyrics = remember {
        mutableStateOf(
            store.state.rbState.trackList.getById(trackId)?.hasLyrics ?: false
        )
    }
    DisposableEffect(hasLyrics) {
        val unsubscribe = store.subscribe {
            hasLyrics.value = store.state.rbState.trackList.getById(trackId)?.hasLyrics ?: false
        }
        onDispose {
            unsubscribe()
        }
    }
    // The filter reads languageList.value, so it is recomputed whenever the subscription replaces
    // the list. Its order matches the names passed below, because map keeps positions.
    val lyricsLanguageList by remember {
        derivedStateOf {
            languageList.value.filter {
                it.isLyricsLanguage
            }
        }
    }

    // Runs once per entry into composition. The store's languagePickerLoadingState drives the
    // overlay while the load is in progress.
    LaunchedEffect(Unit) {
        if (languageList.value.isEmpty()) dispatch(RBAction.LoadLanguages)
    }

    // The picked index is used on lyricsLanguageList because the names were mapped from that same
    // list. Validation receives the hasLyrics value observed at click time.
    LanguagePickerComponent(
        label = stringResource(R.string.release_create_lbl_language_empty),
        selectedName = lyricsLanguage.value?.name,
        languageList = lyricsLanguageList.map { it.name },
        isLoading = isLoading.value,
        onLanguagePick = {
            dispatch(
                TrackAction.SetLyricsLanguage(
                    trackId = trackId,
                    lyricsLanguage = lyricsLanguageList[it]
                )
            )
            dispatch(
                ValidateTrackLyrics(
                    hasLyrics = hasLyrics.value,
                    lyricsLanguage = lyricsLanguageList[it].name,
                    trackId = trackId
                )
            )
            dispatch(
                NavigationAction.Back
            )
        }
    )
}


/**
 * Picks the release-wide title language from the full, unfiltered language list.
 */
@Composable
@Suppress("LongMethod")
fun ReleaseTitleLanguagePicker() {
    val dispatch = rememberDispatcher()
    val store: Store<AppState> = rememberStore()

    val isLoading = remember {
        mutableStateOf(
            store.state.rbState.languagePickerLoadingState == LoadingState.Loading
        )
    }
    DisposableEffect(isLoading) {
        val unsubscribe = store.subscribe {
            isLoading.value = store.state.rbState.languagePickerLoadingState == LoadingState.Loading
        }
        onDispose {
            unsubscribe()
        }
    }
    val languageList = remember { mutableStateOf(store.state.rbState.languageList) }
    DisposableEffect(languageList) {
        val unsubscribe = store.subscribe {
            languageList.value = store.state.rbState.languageList
        }
        onDispose {
            unsubscribe()
        }
    }
    // The names keep the same order as languageList, so an index reported by the component applies
    // directly to languageList.value.
    val languageNames by remember {
        derivedStateOf {
            languageList.value.map { it.name }
        }
    }
    // Holds the release's current language, which is used only to highlight the selected row.
    val releaseLanguage = remember { mutableStateOf(store.state.rbState.releaseLanguage) }
    DisposableEffect(releaseLanguage) {
        val unsubscribe = store.subscribe {
            releaseLanguage.value = store.state.rbState.releaseLanguage
        }
        onDispose {
            unsubscribe()
        }
    }

    LaunchedEffect(Unit) {
        if (languageList.value.isEmpty()) dispatch(RBAction.LoadLanguages)
    }

    // The callback reads languageList.value at click time, so it indexes the same list the
    // displayed names came from. The set action is dispatched before validation, and navigation
    // happens last.
    LanguagePickerComponent(
        label = stringResource(R.string.release_create_lbl_language_empty),
        selectedName = releaseLanguage.value?.name,
        languageList = languageNames,
        isLoading = isLoading.value,
        onLanguagePick = {
            dispatch(
                RBAction.SetLanguage(languageList.value[it])
            )
            dispatch(
                ValidateReleaseTitleLanguage(languageList.value[it].name)
            )
            dispatch(
                NavigationAction.Back
            )
        }
    )
}

/**
 * Picks the title language for one track, offering only languages flagged as title languages.
 */
@Composable
@Suppress("LongMethod")
fun TrackTitleLanguagePicker(
    trackId: Long
) {

    val dispatch = rememberDispatcher()
    val store: Store<AppState> = rememberStore()

    val isLoading = remember {
        mutableStateOf(
            store.state.rbState.languagePickerLoadingState == LoadingState.Loading
        )
    }
    // Keyed on the flag's value rather than the holder, so the subscription is dropped and
    // re-registered each time the loading state flips.
    DisposableEffect(isLoading.value) {
        val unsubscribe = store.subscribe {
            isLoading.value = store.state.rbState.languagePickerLoadingState == LoadingState.Loading
        }
        onDispose {
            unsubscribe()
        }
    }
    val languageList = remember { mutableStateOf(store.state.rbState.languageList) }
    DisposableEffect(languageList) {
        val unsubscribe = store.subscribe {
            languageList.value = store.state.rbState.languageList
        }
        onDispose {
            unsubscribe()
        }
    }
    val trackLanguage =
        remember { mutableStateOf(store.state.rbState.trackList.getById(trackId)?.trackLanguage) }
    DisposableEffect(trackLanguage) {
        val unsubscribe = store.subscribe {
            trackLanguage.value = store.state.rbState.trackList.getById(trackId)?.trackLanguage
        }
        onDispose {
            unsubscribe()
        }
    }
    // The number of tracks on the release is tracked only so that it can be passed to
    // title-language validation.
    val trackSize = remember { mutableStateOf(store.state.rbState.trackList.size) }
    DisposableEffect(trackSize) {
        val unsubscribe = store.subscribe {
            trackSize.value = store.state.rbState.trackList.size
        }
        onDispose {
            unsubscribe()
        }
    }

    LaunchedEffect(Unit) {
        if (languageList.value.isEmpty()) dispatch(RBAction.LoadLanguages)
    }
    // Both derived lists read from their source state, so each is recomputed from the latest store
    // copy in the same order.
    val titleLanguageList by remember {
        derivedStateOf {
            languageList.value.filter {
                it.isTitleLanguage
            }
        }
    }
    val languageNames by remember {
        derivedStateOf {
            titleLanguageList.map { it.name }
        }
    }

    // The index applies to titleLanguageList because languageNames is derived from it position by
    // position. trackSize is the count seen by the latest store notification.
    LanguagePickerComponent(
        label = stringResource(R.string.release_create_lbl_language_empty),
        selectedName = trackLanguage.value?.name,
        languageList = languageNames,
        isLoading = isLoading.value,
        onLanguagePick = {
            dispatch(
                TrackAction.SetTrackLanguage(
                    trackId = trackId,
                    language = titleLanguageList[it]
                )
            )
            dispatch(
                ValidateTrackTitleLanguage(
                    trackLanguage = titleLanguageList[it].name,
                    trackId = trackId,
                    trackSize = trackSize.value
                )
            )
            dispatch(
                NavigationAction.Back
            )
        }
    )
}
