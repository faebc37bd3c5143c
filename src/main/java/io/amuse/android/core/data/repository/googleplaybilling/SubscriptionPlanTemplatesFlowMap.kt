/*
 * A cold flow that turns each upstream refresh value into a list of subscription plans by handing
 * it to SubscriptionPlanTemplatesMapCollector.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import io.amuse.android.domain.model.subscriptionPlan.SubscriptionPlan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionPlanTemplatesFlowMap(
    private val flow: Flow<SubscriptionRefreshHolder>,
    private val repository: SubscriptionPlanRepository
) : Flow<List<SubscriptionPlan>> {
    override suspend fun collect(collector: FlowCollector<List<SubscriptionPlan>>) {
        flow.collect(SubscriptionPlanTemplatesMapCollector(collector, repository))
    }
}
