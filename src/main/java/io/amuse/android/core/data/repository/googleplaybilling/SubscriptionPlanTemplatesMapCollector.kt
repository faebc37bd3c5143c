/*
 * For each refresh signal, it fetches the subscription plan templates from the API and extends
 * each one with Google billing data. It then sets the repository's refresh state to DONE and emits
 * the list downstream. A non-200 response dispatches a templates failure view state on the main
 * dispatcher and yields null. The call is wrapped in ApiCallHandler with the handler from
 * subscriptionPlanTemplatesErrorHandler.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import io.amuse.android.domain.model.subscriptionPlan.SubscriptionPlan
import io.amuse.android.domain.redux.subscription.SubscriptionAction
import io.amuse.android.domain.redux.subscription.SubscriptionCriticalErrorType
import io.amuse.android.domain.redux.subscription.SubscriptionPlansState
import io.amuse.android.domain.redux.subscription.SubscriptionViewType
import io.amuse.android.domain.utils.ApiCallHandler
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class SubscriptionPlanTemplatesMapCollector(
    private val collector: FlowCollector<List<SubscriptionPlan>>,
    private val repository: SubscriptionPlanRepository
) :
    FlowCollector<SubscriptionRefreshHolder> {
    /**
     * The incoming value is never read, so every emission, whatever its state, triggers one full
     * API fetch.
     */
    override suspend fun emit(value: SubscriptionRefreshHolder) {
        val plans = ApiCallHandler<List<SubscriptionPlan>>(
            apiCall = {
                repository.apiService.getSubscriptionPlansSuspend().let {
                    // Any status other than 200, such as 404 or 500, takes this branch.
                    if (it.code() != HttpURLConnection.HTTP_OK) {
                        withContext(Dispatchers.Main) {
                            repository.dispatchWrapper.dispatch(
                                SubscriptionAction.SetSubscriptionPlansViewState(
                                    SubscriptionViewType.Templates,
                                    SubscriptionPlansState.Failure,
                                    SubscriptionCriticalErrorType.CouldNotFetchSubscriptionTemplates
                                )
                            )
                        }
                        null
                    } else {
                        // Plans without matching Google data are dropped
                        it.body()?.map { it.toDomainModel() }?.mapNotNull {
                            repository.extendWithGoogleData(it)
                        }
                    }
                }
            },
            subscriptionPlanTemplatesErrorHandler(repository)
        )
        // DONE is set after both a 200 and a non-200 result, before the list is emitted.
        repository.mutableIsRefreshingSubscriptionTemplates.value =
            SubscriptionRefreshHolder.DONE
        // A null result, from a non-200 response or a null body, reaches downstream as an empty
        // list.
        collector.emit(plans ?: emptyList())
    }
}
