/*
 * Keeps the subscription and plan data in the redux store in step with the backend API, Google
 * Play Billing and the local subscription table. Construction starts four long-lived collectors on
 * the scope: remote subscription refreshes, plan template refreshes, the billing helper's active
 * subscriptions and the middleware action stack. A refresh starts when one of the two refresh
 * MutableStateFlows is set to REFRESHING, which the matching collector reacts to. Every dispatch
 * is switched onto Dispatchers.Main. The billing helper's upgradedDuringSession and
 * wasProToBoostDowngrade are shared across these paths, both for retry decisions and for the flag
 * sent with SetSubscription.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import io.amuse.android.data.cache.dao.SubscriptionDao
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.subscription.SubscriptionDto
import io.amuse.android.domain.model.subscription.Subscription
import io.amuse.android.domain.model.subscriptionPlan.SubscriptionPlan
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware
import io.amuse.android.domain.redux.subscription.SubscriptionAction
import io.amuse.android.domain.redux.subscription.SubscriptionCriticalErrorType
import io.amuse.android.domain.redux.subscription.SubscriptionPlansState
import io.amuse.android.domain.redux.subscription.SubscriptionSnackbarErrorType
import io.amuse.android.domain.redux.subscription.SubscriptionViewType
import io.amuse.android.domain.utils.flow.retryIf
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The default scope pairs a SupervisorJob with Dispatchers.IO, so one collector failing does not
 * cancel the other three launched in init.
 */
class SubscriptionPlanRepository(
    internal val apiService: ApiService,
    internal val googlePlayBillingHelper: GooglePlayBillingHelper,
    internal val subscriptionDao: SubscriptionDao,
    internal val dispatchWrapper: DispatchWrapper,
    val apiHookMiddleware: ActionBusMiddleware,
    internal val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) {

    // Used for knowing if we need to show Confetti
    internal var wasProToBoostDowngrade = false

    // These represent variables for dedicated Pull Refresh behaviour
    internal val mutableIsRefreshingSubscriptionTemplates =
        MutableStateFlow(SubscriptionRefreshHolder.INIT)
    /**
     * Read-only view that getSubscriptionPlanTemplates watches; only the mutable twin is written,
     * by refreshSubscriptions.
     */
    private val isRefreshingSubscriptionTemplates: StateFlow<SubscriptionRefreshHolder> =
        mutableIsRefreshingSubscriptionTemplates

    internal val mutableIsRefreshingRemoteSubscription =
        MutableStateFlow(SubscriptionRefreshHolder.INIT)
    /**
     * Starts at INIT, so nothing is fetched until refreshRemoteSubscriptions moves it to
     * REFRESHING.
     */
    val isRefreshingRemoteSubscription: StateFlow<SubscriptionRefreshHolder> =
        mutableIsRefreshingRemoteSubscription

    init {
        // Runs on Main to match the rule that every store dispatch in this class happens there.
        scope.launch {
            withContext(Dispatchers.Main) {
                setLoadingViewStates()
            }
        }
        // Start listening for subscriptions
        scope.launch {
            // retryIf waits 3 seconds and retries only while an upgrade happened this session and
            // the fetched DTO is still null, so it polls until the backend reports the new
            // purchase. The flag is read through a lambda, so each evaluation sees its current
            // value.
            getSubscriptionFromApiByRefresh(getUpgradeDuringSessionCallback = {
                googlePlayBillingHelper.upgradedDuringSession
            })
                .retryIf(
                    delay = 3.toDuration(DurationUnit.SECONDS),
                    predicate = { subscriptionDto ->
                        googlePlayBillingHelper.upgradedDuringSession && subscriptionDto == null
                    }
                ).mapRetriedSubscriptions(this@SubscriptionPlanRepository)
                .collectLatest(collectSubscriptionUpdates(this@SubscriptionPlanRepository))
        } // Start listening for template data

        scope.launch {
            getSubscriptionPlanTemplates()
                .collectLatest(collectTemplates(this@SubscriptionPlanRepository))
        }

        // Feeds the billing helper's active subscriptions through filterActiveSubscriptions into
        // the store. collectLatest drops any unfinished handling of an older emission.
        scope.launch {
            googlePlayBillingHelper
                .activeSubscriptions()
                .filterActiveSubscriptions()
                .collectLatest(collectActiveSubscriptions(this@SubscriptionPlanRepository))
        }
        // Reacts to actions passed through the middleware; a newer stack value cancels the handler
        // still running for the previous one.
        scope.launch {
            apiHookMiddleware.actionStack
                .collectLatest(handleActionStack(this@SubscriptionPlanRepository))
        }
    }

    /**
     * Works on a copy, so the caller's list is untouched; for example, [A, B] becomes [start, A,
     * B].
     */
    private fun addStartSubscriptionPlan(plans: List<SubscriptionPlan>): List<SubscriptionPlan> {
        return plans.toMutableList().apply {
            this.add(0, SubscriptionPlan.start())
        }.toList()
    }

    // Gives up with null when the Google data isn't ready within 5 seconds
    internal suspend fun extendWithGoogleData(subscriptionPlan: SubscriptionPlan): SubscriptionPlan? {
        // The 5-second limit covers both the wait and the lookup. A product id with no Google data
        // returns the plan unchanged, not null, so null means only a timeout. The price is divided
        // by one million: 4_990_000 becomes 4.99.
        return withTimeoutOrNull(5000L) {
            googlePlayBillingHelper.waitForSubscriptionDataReady()
            val subscriptionData =
                googlePlayBillingHelper.getSubscriptionData(subscriptionPlan.googleProductId)
                    ?: return@withTimeoutOrNull subscriptionPlan
            subscriptionPlan.copy(
                priceDisplay = subscriptionData.priceDisplay,
                price = subscriptionData.price / 1_000_000.0
            )
        }
    }

    private suspend fun getSubscriptionPlanTemplates(): Flow<List<SubscriptionPlan>> {
        return isRefreshingSubscriptionTemplates
            .filterTemplatesRefreshing()
            .mapTemplates(this)
    }

    /**
     * Returns false only when all three hold: the backend shows FREE, there are active purchases,
     * and an upgrade happened this session. A null currentPlan counts as in sync. The also block
     * sees the un-negated value, so it reports a snackbar and a Crashlytics exception exactly when
     * the result is false.
     */
    internal suspend fun isAmuseAndGoogleBackendInSync(subscription: Subscription): Boolean {
        val amuseBackendShowingFreeTier = subscription.currentPlan?.tier == Tier.FREE
        val hasActivePurchases = !subscription.activePurchases.isNullOrEmpty()

        return !(amuseBackendShowingFreeTier && hasActivePurchases && googlePlayBillingHelper.upgradedDuringSession).also { backendFailedToSyncWithGoogle ->
            if (backendFailedToSyncWithGoogle) {
                withContext(Dispatchers.Main) {
                    dispatchWrapper.dispatch(
                        SubscriptionAction.SubscriptionSnackbarError(
                            SubscriptionSnackbarErrorType.GoogleAmuseBackendSyncFailed
                        )
                    )
                }
                Firebase.crashlytics.recordException(RuntimeException("GoogleAmuseBackendSyncFailed"))
            }
        }
    }

    /**
     * Does nothing when no subscription is stored. A null currentPlan stays null, so the tier is
     * then not saved.
     */
    suspend fun updateCurrentTier(tier: Tier) {
        subscriptionDao
            .getCurrentSubscriptionSuspend()
            ?.let {
                it.copy(
                    currentPlan = it.currentPlan?.copy(
                        tier = tier
                    )
                )
            }?.let {
                subscriptionDao.insertSuspend(it)
            }
    }

    /**
     * The start plan always leads the list the store receives.
     */
    internal suspend fun processFetchedSubscriptionsAndAddStart(plans: List<SubscriptionPlan>) {
        val plansWithStart = addStartSubscriptionPlan(plans)
        withContext(Dispatchers.Main) {
            dispatchWrapper.dispatch(
                SubscriptionAction.UpdateSubscriptionPlans(
                    plansWithStart
                )
            )
        }
    }

    /**
     * StateFlow emits only on change, so calling this while the value is already REFRESHING starts
     * no new fetch.
     */
    internal fun refreshRemoteSubscriptions() {
        mutableIsRefreshingRemoteSubscription.value = SubscriptionRefreshHolder.REFRESHING
    }

    /**
     * Loading states are dispatched first, so the UI is in Loading before any result from the
     * triggers below can arrive and overwrite it.
     */
    internal suspend fun refreshSubscriptions() {
        // Dispatch that they are in `Loading` state
        withContext(Dispatchers.Main) {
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
            dispatchWrapper.dispatch(
                SubscriptionAction.SetSubscriptionPlansViewState(
                    type = SubscriptionViewType.RemoteApi,
                    state = SubscriptionPlansState.Loading,
                    errorType = SubscriptionCriticalErrorType.Nothing
                )
            )
        }

        // Trigger backend calls
        refreshRemoteSubscriptions()
        mutableIsRefreshingSubscriptionTemplates.value = SubscriptionRefreshHolder.REFRESHING
        googlePlayBillingHelper.connectOrReconnect()
    }

    /**
     * The second argument is true when either an upgrade happened this session or a Pro-to-Boost
     * downgrade was noted.
     */
    internal suspend fun setSubscriptionsAndHandleConfetti(subscription: Subscription) {
        withContext(Dispatchers.Main) {
            dispatchWrapper.dispatch(
                SubscriptionAction.SetSubscription(
                    subscription,
                    googlePlayBillingHelper.upgradedDuringSession || wasProToBoostDowngrade
                )
            )
        }
    }

    /**
     * Each time the remote refresh state passes filterRemoteRefreshing, it emits a DTO, or null
     * when none is produced. The callback lets the mapping read the upgrade flag when it runs.
     */
    suspend fun getSubscriptionFromApiByRefresh(
        getUpgradeDuringSessionCallback: () -> Boolean
    ): Flow<SubscriptionDto?> {
        return isRefreshingRemoteSubscription
            .filterRemoteRefreshing()
            .mapRemoteRefresh(
                this,
                getUpgradeDuringSessionCallback
            )
    }
}

// Error handler for fetching the subscription templates: reports the failure on the main thread and yields no result.
suspend fun SubscriptionPlanRepository.dispatchSubscriptionTemplatesFailure(error: Throwable): Nothing? {
    // The nullable Nothing return type lets this serve as a fallback in expressions that expect an
    // optional value.
    withContext(Dispatchers.Main) {
        dispatchWrapper.dispatch(
            SubscriptionAction.SetSubscriptionPlansViewState(
                SubscriptionViewType.Templates,
                SubscriptionPlansState.Failure,
                SubscriptionCriticalErrorType.CouldNotFetchSubscriptionTemplates
            )
        )
    }
    return null
}
