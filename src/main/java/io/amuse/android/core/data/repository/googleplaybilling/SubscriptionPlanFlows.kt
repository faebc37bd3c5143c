/*
 * Adapts the SubscriptionPlanRepository pipeline to Kotlin flows. The extension functions wrap an
 * upstream flow of refresh states, subscription DTOs or purchase lists in a dedicated flow class,
 * and pass along the repository or a skip-error check where that step needs one. The plain
 * functions build the suspend lambdas that end each chain or recover from a failure, and each of
 * them only forwards its value to a repository method. The repository therefore stays the single
 * owner of the subscription state these steps read and update.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import com.android.billingclient.api.Purchase
import io.amuse.android.data.network.model.subscription.SubscriptionDto
import io.amuse.android.domain.model.subscription.Subscription
import io.amuse.android.domain.model.subscriptionPlan.SubscriptionPlan
import kotlinx.coroutines.flow.Flow

/**
 * The steps of SubscriptionPlanRepository's flows, each backed by its flow or collector class.
 */
internal fun Flow<SubscriptionRefreshHolder>.filterRemoteRefreshing(): Flow<SubscriptionRefreshHolder> =
    RefreshingOnlyFlow(this)

/**
 * skipError is not called here; it goes unchanged to SubscriptionFromApiFlow, which decides when
 * it is consulted.
 */
internal fun Flow<SubscriptionRefreshHolder>.mapRemoteRefresh(
    repository: SubscriptionPlanRepository,
    skipError: () -> Boolean,
): Flow<SubscriptionDto?> = SubscriptionFromApiFlow(this, repository, skipError)

internal fun Flow<SubscriptionRefreshHolder>.filterTemplatesRefreshing(): Flow<SubscriptionRefreshHolder> =
    SubscriptionRefreshFlowFilter(this)

internal fun Flow<SubscriptionRefreshHolder>.mapTemplates(
    repository: SubscriptionPlanRepository,
): Flow<List<SubscriptionPlan>> = SubscriptionPlanTemplatesFlowMap(this, repository)

/**
 * The input is nullable, while the output is declared as non-null Subscription values.
 */
internal fun Flow<SubscriptionDto?>.mapRetriedSubscriptions(
    repository: SubscriptionPlanRepository,
): Flow<Subscription> = SubscriptionMappedFlow(this, repository)

internal fun Flow<List<Purchase>>.filterActiveSubscriptions(): Flow<List<Purchase>> =
    SubscriptionNonEmptyFlow(this)

/**
 * Meant as a terminal collect action: each collected Subscription is handed to
 * repository.handleSubscription, one at a time, in arrival order.
 */
internal fun collectSubscriptionUpdates(
    repository: SubscriptionPlanRepository,
): suspend (Subscription) -> Unit = { repository.handleSubscription(it) }

/**
 * Each fetched template list is forwarded whole to handleFetchedSubscriptions.
 */
internal fun collectTemplates(
    repository: SubscriptionPlanRepository,
): suspend (List<SubscriptionPlan>) -> Unit = { repository.handleFetchedSubscriptions(it) }

/**
 * Each purchase list from upstream goes to onPurchasesUpdated unchanged.
 */
internal fun collectActiveSubscriptions(
    repository: SubscriptionPlanRepository,
): suspend (List<Purchase>) -> Unit = { repository.onPurchasesUpdated(it) }

/**
 * A new SubscriptionActionHandler is built for every action, over the repository's scope, so no
 * handler instance is reused between actions.
 */
internal fun handleActionStack(
    repository: SubscriptionPlanRepository,
): suspend (Any) -> Unit = { action -> SubscriptionActionHandler(repository.scope, repository)(action) }

/**
 * Suspends until refreshSubscriptionsAndWait returns, and gives back whatever it returns.
 */
internal suspend fun refreshSubscriptionsFromApi(repository: SubscriptionPlanRepository) =
    repository.refreshSubscriptionsAndWait()

/**
 * A null exception yields null without building a recovery. Otherwise a
 * SubscriptionFromApiRecovery is created for that one exception, and its result becomes the
 * fallback value.
 */
internal fun subscriptionFetchErrorHandler(
    skipError: () -> Boolean,
    repository: SubscriptionPlanRepository,
): suspend (Exception?) -> SubscriptionDto? = { exception ->
    exception?.let { SubscriptionFromApiRecovery(skipError, repository)(it) }
}

/**
 * A null exception gives null; any other exception goes to dispatchSubscriptionTemplatesFailure,
 * whose result is returned.
 */
internal fun subscriptionPlanTemplatesErrorHandler(
    repository: SubscriptionPlanRepository,
): suspend (Exception?) -> List<SubscriptionPlan>? = { exception ->
    exception?.let { repository.dispatchSubscriptionTemplatesFailure(it) }
}
