/*
 * Reports a failed billing connection by putting the Google billing plans view into the failure
 * state with the could-not-connect critical error.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import io.amuse.android.domain.redux.subscription.SubscriptionAction
import io.amuse.android.domain.redux.subscription.SubscriptionCriticalErrorType
import io.amuse.android.domain.redux.subscription.SubscriptionPlansState
import io.amuse.android.domain.redux.subscription.SubscriptionViewType
import kotlinx.coroutines.CoroutineScope

internal class FailureStateDispatcher(private val helper: GooglePlayBillingHelper) {

    /**
     * Dispatches on whatever context the caller runs in, because there is no switch to Main here.
     */
    suspend operator fun invoke(scope: CoroutineScope) = helper.dispatchWrapper.dispatch(
        SubscriptionAction.SetSubscriptionPlansViewState(SubscriptionViewType.GoogleBilling, SubscriptionPlansState.Failure, SubscriptionCriticalErrorType.CouldNotConnect)
    )
}
