/*
 * Renders a searchable list: a search field on top and, below it, either the items or a no-data
 * message, placed inside RetryLoadingWrapper with the caller's State. Each edit to the field is
 * passed straight to the caller's fetcher. The field displays the searchText parameter, so its
 * text changes only when the caller passes new text back. Focusing the field reports a search
 * click through the redux dispatcher.
 */
package io.amuse.android.presentation.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.appTypography
import io.amuse.android.presentation.compose.insight.InsightAnalyticsHelper
import org.reduxkotlin.compose.rememberDispatcher

@Composable
fun SeeAll(
    items: List<ItemHolder>,
    stateHolder: State,
    searchText: String,
    onItemClick: (ItemHolder) -> Unit = {},
    itemsClickable: Boolean = true,
    fetcher: (search: String?) -> Unit,
) {
    // Survives configuration changes. It takes searchText only on first composition, so later
    // changes to the parameter do not reset it.
    val searchTextInner = rememberSaveable { mutableStateOf(searchText) }
    val initialLoading = rememberSaveable { mutableStateOf(false) }
    // Dispatches the analytics action built by InsightAnalyticsHelper when the field gains focus.
    val dispatcher = rememberDispatcher()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The shown value is the searchText parameter, not searchTextInner. Each keystroke
            // stores the new text in searchTextInner and calls fetcher with it, so typing "ab"
            // calls fetcher("a") and then fetcher("ab").
            TextField(
                value = searchText,
                onValueChange = {
                    searchTextInner.value = it
                    fetcher(searchTextInner.value)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged {
                        // onFocusChanged also fires when focus is lost, but only gaining focus is
                        // tracked, once for each gain.
                        when {
                            it.isFocused -> InsightAnalyticsHelper.trackSearchClick { action -> dispatcher(action) }
                        }
                    },
                placeholder = {
                    Text(text = "Search")
                },
                leadingIcon = {
                    Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                },
            )
        }
        // Asks for five placeholder rows of the vertical top-list style for loading. The block
        // below is the content for the given state.
        RetryLoadingWrapper(
            state = stateHolder,
            loadingType = LoadingType.VERTICAL_TOP_LIST,
            loadingItemsCount = 5
        ) {
            if (items.isNotEmpty()) {
                initialLoading.value = true
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(all = 16.dp)
                ) {
                    // The position is one-based, so the item at index 0 is shown as 1. A Divider
                    // follows every item, including the last.
                    itemsIndexed(items) { index, item ->
                        AmuseItem(holder = item,
                            position = index + 1,
                            onItemClick = {
                                onItemClick(it)
                            },
                            expandable = itemsClickable)
                        Divider()
                    }
                }
            } else {
                // Used when items is empty. It shows the no-data string in caption style instead
                // of an empty list.
                Column(
                    modifier = Modifier
                        .padding(top = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start

                ) {
                    Text(stringResource(id = R.string.amuse_component_expandable_items_list_no_data),
                        style = appTypography().caption)
                }

            }
        }
    }
}
