/*
 * Handles a failed fetch of the current subscription from the remote API. Unless skipError returns
 * true, it shows a snackbar and marks the RemoteApi view as failed. It then returns the
 * subscription stored in the repository's DAO, converted, or null when nothing is stored.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import io.amuse.android.R
import io.amuse.android.data.network.model.subscription.SubscriptionDto
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.subscription.SubscriptionAction
import io.amuse.android.domain.redux.subscription.SubscriptionCriticalErrorType
import io.amuse.android.domain.redux.subscription.SubscriptionPlansState
import io.amuse.android.domain.redux.subscription.SubscriptionViewType
import io.amuse.android.util.getResString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscriptionFromApiRecovery(
    private val skipError: () -> Boolean,
    private val repository: SubscriptionPlanRepository,
) {
    // Reports the failure and falls back to the cached subscription
    suspend operator fun invoke(throwable: Throwable): SubscriptionDto? {
        // When skipError returns true, nothing is dispatched and the cache is not read, so the
        // caller gets null.
        if (skipError()) return null
        // Both dispatches run on the main dispatcher in this order: the snackbar first, then the
        // failure view state.
        withContext(Dispatchers.Main) {
            repository.dispatchWrapper.dispatch(
                InformationAction.ShowSnackBar(
                    getResString(R.string.amuse_app_account_subscriptions_fetch_failed)
                )
            )
            repository.dispatchWrapper.dispatch(
                SubscriptionAction.SetSubscriptionPlansViewState(
                    SubscriptionViewType.RemoteApi,
                    SubscriptionPlansState.Failure,
                    SubscriptionCriticalErrorType.CouldNotFetchCurrentSubscription
                )
            )
        }
        return repository.subscriptionDao.getCurrentSubscriptionSuspend()?.convert()
    }
}
