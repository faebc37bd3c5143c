package io.amuse.android.presentation.screens.navigation

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import io.amuse.android.core.data.repository.googleplaybilling.SubscriptionRefreshHolder
import io.amuse.android.domain.model.artist.Artist
import io.amuse.android.domain.model.subscription.Subscription
import io.amuse.android.presentation.screens.navigation.NavigationViewModel.UserArtistSubscriptionPackage
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import io.amuse.android.util.extension.asFlow

@Suppress("OPT_IN_USAGE")
internal fun NavigationViewModel.fetchRemoteApiUpdatesOnCreate(): Job {
    // Combines user, artists and subscription updates and handles them once the subscription refresh is done
    return viewModelScope.launch {
        // combine waits until all four sources have emitted once, so nothing is handled until
        // user, artists, subscription and refresh flag each have a value.
        combine(
            userAndAccountRepository.currentUserFlow.onStart {
                // Loading goes out first so the combination has a user value before the remote
                // user arrives.
                emit(UserAndAccountResult.Loading)
                // Refreshes are dispatched here, on collection start, so they follow subscribing
                // and no result is missed.
                refreshRemoteApiUpdates()
            },
            FetchRemoteApiUpdatesArtistsFlow(artistRepository.getArtistsFromDb()),
            FetchRemoteApiUpdatesSubscriptionFlow(store.asFlow())
                .filterNotNull()
                .distinctUntilChanged(),
            subscriptionPlanRepository.isRefreshingRemoteSubscription(),
        ) { userResponse: UserAndAccountResult<User?>, artists: List<Artist>, subscription: Subscription, isRefreshing ->
            UserArtistSubscriptionPackage(
                user = userResponse,
                artists = artists,
                subscription = subscription,
                isRefreshHolder = when {
                    //Still refreshing the remote subscription for a loaded user
                    isRefreshing && userResponse is UserAndAccountResult.Success -> SubscriptionRefreshHolder.WAITING
                    //Anything else can be handled right away
                    else -> SubscriptionRefreshHolder.DONE
                }
            )
        }.let(::FetchRemoteApiUpdatesFilterFlow)
            .distinctUntilChanged()
            .collectLatest { (userResponse, artistsState, _, isRefreshHolder) ->
                //We do not want to continue here until we hit done.
                if (isRefreshHolder != SubscriptionRefreshHolder.DONE) {
                    // Unreachable after the filter flow, since only done packages pass; kept as a
                    // guard.
                    return@collectLatest
                }
                // collectLatest cancels this block when a newer package arrives, so only the
                // latest state is applied.
                when (userResponse) {
                    is UserAndAccountResult.Error -> {
                        // Error handling depends on the current route; with no route, the error is
                        // ignored.
                        navigationRouter.currentRouteAsState.value?.handleUserFetchError(
                            userResponse.isUnauthorized, dispatchWrapper
                        )
                    }

                    is UserAndAccountResult.Success -> {
                        // Without an application state the successful user is not applied.
                        applicationState.value?.apply {
                            toDomainModel(
                                userResponse.data, artistsState, dispatchWrapper
                            )
                        }
                    }

                    else -> Unit
                }
            }
    }
}
