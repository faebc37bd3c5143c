/*
 * Marks only the remote API plan view as successful with no error, leaving the Google billing and
 * templates views in whatever state they had.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import io.amuse.android.domain.redux.subscription.SubscriptionAction
import io.amuse.android.domain.redux.subscription.SubscriptionCriticalErrorType
import io.amuse.android.domain.redux.subscription.SubscriptionPlansState
import io.amuse.android.domain.redux.subscription.SubscriptionViewType

internal suspend fun SubscriptionPlanRepository.setRemoteApiSuccess() {
    // handleSubscription calls this inside withContext(Dispatchers.Main).
    dispatchWrapper.dispatch(
        SubscriptionAction.SetSubscriptionPlansViewState(
            type = SubscriptionViewType.RemoteApi,
            state = SubscriptionPlansState.Success,
            errorType = SubscriptionCriticalErrorType.Nothing
        )
    )
}
