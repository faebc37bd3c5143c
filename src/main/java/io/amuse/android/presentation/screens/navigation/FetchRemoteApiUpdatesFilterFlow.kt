/*
 * Exposes the filtered package stream as a flow: collecting it collects the upstream package flow
 * through the filter collector, so downstream receives the same objects, only fewer.
 */
package io.amuse.android.presentation.screens.navigation

import io.amuse.android.presentation.screens.navigation.NavigationViewModel.UserArtistSubscriptionPackage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchRemoteApiUpdatesFilterFlow(
    private val unsafeTransformInlined: Flow<UserArtistSubscriptionPackage>,
) : Flow<UserArtistSubscriptionPackage> {

    override suspend fun collect(
        collector: FlowCollector<UserArtistSubscriptionPackage>,
    ) {
        unsafeTransformInlined.collect(
            FetchRemoteApiUpdatesFilterCollector(collector),
        )
    }
}
