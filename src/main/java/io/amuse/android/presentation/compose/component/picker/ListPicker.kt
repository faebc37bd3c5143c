/*
 * A searchable single-choice picker list. Typing in the search field updates the filter state.
 * That state drives a derived, filtered and reordered list shown in a lazy column, and each change
 * also schedules a delayed scroll back to the top. Tapping a row stores its text as the current
 * choice and passes the item to the caller. When loading is set, a loading indicator is emitted
 * after the column.
 */
package io.amuse.android.presentation.compose.component.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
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
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.component.FullScreenLoadingM3
import io.amuse.android.presentation.compose.component.selectors.AmuseEmojiWithText
import io.amuse.android.presentation.compose.component.selectors.AmuseRadioButtonWithText
import io.amuse.android.presentation.compose.component.textField.AmuseSearchTextField
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun ListPickerComponentM3(
    isLoading: Boolean = false,
    itemsProvider: () -> List<PickerItem> = { emptyList() },
    onItemPick: (PickerItem) -> Unit = {},
) {
    val lazyListState = rememberLazyListState()

    // The choice is tracked by item text rather than id, so rows that share the same text all show
    // as selected once any of them is tapped.
    var pickedItemText by remember { mutableStateOf("") }
    var filter by remember { mutableStateOf("") }
    // Recomputed when `filter` or any snapshot state read inside `itemsProvider` changes. The two
    // stable sorts run in order, so the later one wins. Items end up ordered by where the filter
    // first appears, ignoring case. Ties keep the earlier case-sensitive prefix-first order.
    // Case-only matches are placed by their position like any other match.
    val filteredData by remember {
        derivedStateOf {
            // For example, with filter "ro" the items "Pop Rock", "Afro" and "Rock" match at
            // indices 4, 2 and 0. They therefore appear as Rock, Afro, Pop Rock.
            itemsProvider()
                .filter { it.text.contains(filter, ignoreCase = true) }
                .sortedWith(compareBy { !it.text.startsWith(filter) })
                .sortedWith(compareBy { it.text.indexOf(filter, ignoreCase = true) })
        }
    }
    // Holds the pending scroll coroutine so that a later filter change or disposal can cancel it.
    // It starts as a bare Job so that cancel always has a target.
    var filterJob by remember { mutableStateOf<Job>(Job()) }
    // Scroll back to the top shortly after the filter changes
    LaunchedEffect(filter) {
        // Cancelling the previous job, together with the effect restarting, means fast typing
        // causes only one scroll, 300 ms after the last change.
        filterJob.cancel()
        filterJob =
            launch {
                delay(300L)
                lazyListState.scrollToItem(0)
            }
    }
    // Stops a scroll that is still pending when the picker leaves composition.
    DisposableEffect(Unit) { onDispose { filterJob.cancel() } }

    Column(
        modifier =
            Modifier
                .padding()
                .background(MixTapeColors.surface4)
                .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AmuseSearchTextField(
            modifier = Modifier.padding(top = 24.dp),
            value = filter,
            onValueChange = { filter = it },
            placeholder = stringResource(R.string.amuse_app_search),
        )
        Text(
            text = stringResource(R.string.release_genre_lbl_subtitle),
            modifier = Modifier.padding(vertical = 16.dp),
            color = MixTapeColors.onSurfaceMuted2,
            style = amuseTypography().body2,
        )

        LazyColumn(modifier = Modifier.fillMaxSize(), state = lazyListState) {
            // The derived state is read inside the LazyColumn content, so only that content
            // recomposes when the filtered list changes.
            val list = filteredData
            // Rows are keyed by id so that they keep their identity when the filter reorders them.
            // LazyColumn throws on duplicate keys, so ids must be unique.
            items(list, key = { it.id }) { item ->
                when (item.leadingResType) {
                    // Both row styles update the stored choice before calling onItemPick, so the
                    // selected mark follows the tap even if the caller ignores it. Any other
                    // leading type renders nothing.
                    LeadingResType.RadioButton -> {
                        AmuseRadioButtonWithText(
                            text = item.text,
                            selected = pickedItemText == item.text,
                            onClick = {
                                pickedItemText = item.text
                                onItemPick(item)
                            },
                        )
                    }
                    LeadingResType.Emoji -> {
                        AmuseEmojiWithText(
                            text = item.text,
                            emoji = item.emoji ?: "⚪",
                            selected = pickedItemText == item.text,
                            onClick = {
                                pickedItemText = item.text
                                onItemPick(item)
                            },
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    // The indicator is emitted in addition to the column, not in place of it, so the list and
    // search field stay composed while loading.
    if (isLoading) {
        FullScreenLoadingM3()
    }
}
