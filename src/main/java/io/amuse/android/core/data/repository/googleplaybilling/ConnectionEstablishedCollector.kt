/*
 * Mirrors the billing connection flag into the subscription plans view state. While the connection
 * is not established, the Google billing plans show as loading. Once it is established, they show
 * as success. Neither case sets a critical error.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import io.amuse.android.domain.redux.subscription.SubscriptionAction
import io.amuse.android.domain.redux.subscription.SubscriptionCriticalErrorType
import io.amuse.android.domain.redux.subscription.SubscriptionPlansState
import io.amuse.android.domain.redux.subscription.SubscriptionViewType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

internal class ConnectionEstablishedCollector(private val helper: GooglePlayBillingHelper) {

    suspend operator fun invoke(scope: CoroutineScope) {
        helper
            .isConnectionEstablished
            .collectLatest {
                if (!it) {
                    // Both branches dispatch on the main thread and differ only in Loading versus
                    // Success.
                    withContext(Dispatchers.Main) {
                        helper.dispatchWrapper.dispatch(
                            SubscriptionAction.SetSubscriptionPlansViewState(
                                SubscriptionViewType.GoogleBilling,
                                SubscriptionPlansState.Loading,
                                SubscriptionCriticalErrorType.Nothing,
                            )
                        )
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        helper.dispatchWrapper.dispatch(
                            SubscriptionAction.SetSubscriptionPlansViewState(
                                SubscriptionViewType.GoogleBilling,
                                SubscriptionPlansState.Success,
                                SubscriptionCriticalErrorType.Nothing,
                            )
                        )
                    }
                }
            }
    }
}
