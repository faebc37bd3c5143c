/*
 * Composable screen that asks its view model to load details for a track by isrc, a release by upc
 * or a playlist by UUID. It shows the resulting image and detail entries in a scrolling column.
 * Data flows one way: the view model publishes informationDetailEntryState, and the screen reads
 * it.
 */
package io.amuse.android.presentation.compose.insight.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import io.amuse.android.presentation.compose.component.InformationDetail
import io.amuse.android.presentation.compose.insight.screen.InformationDetailHolder
import io.amuse.android.presentation.compose.insight.viewmodel.InformationScreenViewModel

@Composable
fun InformationScreen(
    isrc: String? = null,
    upc: String? = null,
    playlistUUID: String? = null,
    viewModel: InformationScreenViewModel = hiltViewModel(),
) {
    // collectAsState recomposes the screen each time the view model emits a new state.
    val state by viewModel.informationDetailEntryState.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()

    // The remembered scope stays the same across recompositions, so these loads start once on
    // entering composition. Each non-null id starts its own load, so passing several ids starts
    // several.
    LaunchedEffect(coroutineScope) {
        isrc?.let { viewModel.retrieveTrack(this, it) }
        upc?.let { viewModel.retrieveRelease(this, it) }
        playlistUUID?.let { viewModel.retrievePlaylist(this, it) }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The holder must already be an InformationDetailHolder before any load finishes, since
        // these casts have no fallback.
        InformationDetail(
            (state.holder as InformationDetailHolder).imageUrl,
            false,
            (state.holder as InformationDetailHolder).informationDetailEntries
        )
        // Adds 100dp of empty scrollable space after the details.
        Spacer(modifier = Modifier.height(100.dp))
    }
}
