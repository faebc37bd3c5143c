package io.amuse.android.core.data.repository.googleplaybilling

import io.amuse.android.domain.redux.subscription.SubscriptionAction
import io.amuse.android.domain.redux.subscription.SubscriptionCriticalErrorType
import io.amuse.android.domain.redux.subscription.SubscriptionPlansState
import io.amuse.android.domain.redux.subscription.SubscriptionViewType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Error handler for fetching the subscription templates: reports the failure on the main thread and yields no result.
suspend fun SubscriptionPlanRepository.dispatchSubscriptionTemplatesFailure(error: Throwable): Nothing? {
    // Dispatch is switched to the main thread so the view-state action reaches the store there,
    // whatever dispatcher the failing fetch ran on.
    withContext(Dispatchers.Main) {
        dispatchWrapper.dispatch(
            SubscriptionAction.SetSubscriptionPlansViewState(
                SubscriptionViewType.Templates,
                SubscriptionPlansState.Failure,
                SubscriptionCriticalErrorType.CouldNotFetchSubscriptionTemplates
            )
        )
    }
    // The Nothing? return type means this only ever yields null, so a caller can use it as a
    // fallback value after the failure is reported.
    return null
}
