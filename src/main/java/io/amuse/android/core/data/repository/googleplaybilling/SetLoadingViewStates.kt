/*
 * Puts all three subscription plan views (Google billing, templates and remote API) into the
 * loading state with no error, using one dispatch each through the repository's dispatchWrapper.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import io.amuse.android.domain.redux.subscription.SubscriptionAction
import io.amuse.android.domain.redux.subscription.SubscriptionCriticalErrorType
import io.amuse.android.domain.redux.subscription.SubscriptionPlansState
import io.amuse.android.domain.redux.subscription.SubscriptionViewType

internal suspend fun SubscriptionPlanRepository.setLoadingViewStates() {
    // Each action carries a single view type, so every view needs its own dispatch, and errorType
    // Nothing pairs each loading state with no error.
    dispatchWrapper.dispatch(
        SubscriptionAction.SetSubscriptionPlansViewState(
            type = SubscriptionViewType.GoogleBilling,
            state = SubscriptionPlansState.Loading,
            errorType = SubscriptionCriticalErrorType.Nothing
        )
    )

    dispatchWrapper.dispatch(
        SubscriptionAction.SetSubscriptionPlansViewState(
            type = SubscriptionViewType.Templates,
            state = SubscriptionPlansState.Loading,
            errorType = SubscriptionCriticalErrorType.Nothing
        )
    )

    // setRemoteApiSuccess later moves this same RemoteApi type from Loading to Success.
    dispatchWrapper.dispatch(
        SubscriptionAction.SetSubscriptionPlansViewState(
            type = SubscriptionViewType.RemoteApi,
            state = SubscriptionPlansState.Loading,
            errorType = SubscriptionCriticalErrorType.Nothing
        )
    )
}
