/*
 * Moves a REST result's payload and state into a NetworkStateHolder and pushes it into
 * releaseTracksStateFlow with tryEmit, which does not suspend.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsReleaseDetailViewModel

fun InsightsReleaseDetailViewModel.emitReleaseTracks(holder: RestStateHolder<List<ItemHolder>>) {
    releaseTracksStateFlow.tryEmit(NetworkStateHolder(holder.holder, holder.state))
}
