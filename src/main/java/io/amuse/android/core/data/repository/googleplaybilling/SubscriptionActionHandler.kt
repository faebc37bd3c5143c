/*
 * Routes dispatched actions to subscription repository work. A refresh request starts an IO
 * coroutine in the given scope, while logout and downgrade actions change repository state
 * directly on the calling thread. Actions of any other type are ignored.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import io.amuse.android.domain.redux.auth.action.AuthAction
import io.amuse.android.domain.redux.subscription.SubscriptionAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SubscriptionActionHandler(
    private val scope: CoroutineScope,
    private val repository: SubscriptionPlanRepository
) {
    /**
     * Returns without waiting for the refresh; the launched job lives as long as scope does.
     */
    operator fun invoke(action: Any) {
        when (action) {
            is SubscriptionAction.RefreshSubscriptions ->
                scope.launch(Dispatchers.IO) { refreshSubscriptionsFromApi(repository) }

            // Reset refresh state on logout.
            is AuthAction.Logout -> {
                repository.mutableIsRefreshingRemoteSubscription.value =
                    SubscriptionRefreshHolder.INIT
                repository.mutableIsRefreshingSubscriptionTemplates.value =
                    SubscriptionRefreshHolder.INIT
                // Cleared along with both refresh holders, so the next session starts from INIT
                // with no downgrade flag.
                repository.wasProToBoostDowngrade = false
            }

            is SubscriptionAction.SetProToBoostDowngrade ->
                repository.wasProToBoostDowngrade = action.state
        }
    }
}
