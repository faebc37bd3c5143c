/*
 * Publishes the source-of-streams holder to sourceOfStreamsState without suspending, and the
 * tryEmit result is not checked.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.NetworkStateHolder

internal fun InsightsTrackDetailViewModel.emitSourceOfStreams(networkStateHolder: NetworkStateHolder) {
    sourceOfStreamsState.tryEmit(networkStateHolder)
}
