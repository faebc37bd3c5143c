/*
 * Republishes a REST-state holder's list and state as a network-state holder on the top-tracks
 * flow.
 */
package io.amuse.android.presentation.compose.insight.model

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsMusicViewModel

suspend fun InsightsMusicViewModel.emitTopTracks(holder: RestStateHolder<List<ItemHolder>>) {
    // The result of tryEmit is discarded, so callers never learn whether the value was accepted.
    topTracksStateFlow.tryEmit(NetworkStateHolder(holder.holder, holder.state))
}
