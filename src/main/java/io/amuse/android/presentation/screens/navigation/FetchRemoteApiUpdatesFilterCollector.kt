/*
 * Sits between an upstream package flow and a downstream collector, checking each emission and
 * either forwarding it unchanged or dropping it.
 */
package io.amuse.android.presentation.screens.navigation

import io.amuse.android.core.data.repository.googleplaybilling.SubscriptionRefreshHolder
import io.amuse.android.presentation.screens.navigation.NavigationViewModel.UserArtistSubscriptionPackage
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the packages whose subscription refresh is done
class FetchRemoteApiUpdatesFilterCollector(
    private val unsafeFlow: FlowCollector<UserArtistSubscriptionPackage>,
) :
    FlowCollector<UserArtistSubscriptionPackage> {
    override suspend fun emit(value: UserArtistSubscriptionPackage) {
        // Any other holder value is discarded, not buffered, so downstream sees nothing until an
        // upstream emission arrives marked DONE.
        if (value.isRefreshHolder == SubscriptionRefreshHolder.DONE) {
            unsafeFlow.emit(value = value)
        }
    }
}
