/*
 * Lays out one filter cell per tab in a full-width row, spaced evenly with 16dp above and below.
 * Tapping a cell dispatches SetReleaseTab for its tab. A cell shows as selected when its tab
 * equals the current one.
 */
package io.amuse.android.presentation.compose.screen.music.musicTab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.amuse.android.domain.redux.musicTab.MusicTabAction
import io.amuse.android.domain.redux.musicTab.ReleaseTab

@Composable
internal fun MusicTabFilterRow(
    tabListState: State<List<ReleaseTab>>,
    dispatcher: (MusicTabAction) -> Unit,
    currentTabState: State<ReleaseTab?>,
) {
    Row(
        modifier = Modifier
            .padding(top = 16.dp, bottom = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val tabList = tabListState.value
        // This may be null, in which case no cell is selected.
        val currentTab = currentTabState.value
        // Cells follow the list's order, and an empty list leaves the row empty.
        tabList.forEach { tab ->
            FilterCell(
                modifier = Modifier,
                selected = tab == currentTab,
                text = getReleaseFilterReadable(tab),
                onClick = { dispatcher(MusicTabAction.SetReleaseTab(tab)) },
            )
        }
    }
}
