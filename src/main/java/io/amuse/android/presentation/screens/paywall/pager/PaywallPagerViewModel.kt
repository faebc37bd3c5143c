/*
 * Loads the subscription plans and the user's current subscription in parallel, then rebuilds a
 * pager adapter: one leading item for the current tier, then one item per plan. Taps on pager
 * items are turned into screen events posted through LiveData, and the tapped tier is remembered
 * for a later local tier update. loadData should run before selections happen, because bindData is
 * what sets currentSubscription and fills the adapter.
 */
package io.amuse.android.presentation.screens.paywall.pager

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.amuse.android.BR
import io.amuse.android.core.data.repository.googleplaybilling.GooglePlayBillingHelper
import io.amuse.android.domain.interactors.subscription.GetCurrentSubscriptionUseCase
import io.amuse.android.domain.interactors.subscriptionPlan.GetSubscriptionPlansUseCase
import io.amuse.android.domain.interactors.user.UpdateUserTierUseCase
import io.amuse.android.domain.model.subscription.Subscription
import io.amuse.android.domain.model.subscriptionPlan.SubscriptionPlan
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.paywall.PaywallType
import io.amuse.android.presentation.screens.paywall.pager.PaywallPagerLocalEvent.OnDowngrade
import io.amuse.android.presentation.screens.paywall.pager.PaywallPagerLocalEvent.OnFreeTierSelected
import io.amuse.android.presentation.screens.paywall.pager.PaywallPagerLocalEvent.OnPaidTierSelected
import io.amuse.android.presentation.screens.paywall.pager.PaywallPagerLocalEvent.OnUpgrade
import io.amuse.android.presentation.screens.paywall.pager.items.PaywallPagerItem
import io.amuse.android.util.extensions.applyCompletableSchedulers
import io.amuse.android.util.extension.applySchedulers
import io.amuse.android.util.extensions.subscribeBy
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlin.properties.Delegates

class PaywallPagerViewModel(
    application: Application,
    private val getSubscriptionPlans: GetSubscriptionPlansUseCase,
    private val getCurrentSubscription: GetCurrentSubscriptionUseCase,
    private val updateUserTierLocally: UpdateUserTierUseCase,
    val googleBillingRepository: GooglePlayBillingHelper,
) : BaseViewModel(application) {

    /**
     * Stays null until the first successful load reaches bindData.
     */
    var currentSubscription: Subscription? = null
        private set

    /**
     * postValue allows posting from any thread; if several events are posted before delivery,
     * observers get only the last one.
     */
    private val _eventHandler = MutableLiveData<PaywallPagerLocalEvent>()
    /**
     * Renaming the getter keeps it from clashing with getPaywallPagerLocalEventHandler() below,
     * which would otherwise have the same JVM signature.
     */
    @get:JvmName("paywallPagerLocalEventHandlerProperty")
    val paywallPagerLocalEventHandler: LiveData<PaywallPagerLocalEvent> get() = _eventHandler

    val adapter = PaywallPagerAdapter()

    var paywallType = PaywallType.NONE

    /**
     * Starts as FREE, so calling updateUserTier before any tap writes the free tier.
     */
    private var selectedTier = Tier.FREE

    /**
     * Bound views are notified on every assignment, even when the value is unchanged.
     */
    var waitingForBuyConfirm: Boolean by Delegates.observable(false) { _, _, _ ->
        // Notify bound views of the change
        notifyPropertyChanged(BR.waitingForBuyConfirm)
    }

    private fun bindData(plans: List<SubscriptionPlan>, currentSubscription: Subscription) {
        this.currentSubscription = currentSubscription

        // Clearing first makes each load replace the items instead of appending a second set.
        adapter.clear()

        // A subscription with no current plan is treated as the free tier.
        val currentTier = currentSubscription.currentPlan?.tier ?: Tier.FREE

        // Leading item representing the user's current tier
        adapter.addItem(
            PaywallPagerItem(
                paywallType = paywallType, userTier = currentTier,
                onTierSelected = ::onTierSelected
            )
        )

        // Sorting is ascending, so the plan with the lowest googlePrice comes right after the
        // leading item.
        plans
            .sortedBy { it.googlePrice }
            .map {
                // Each plan must carry a googleProductId; a null one throws here and stops the
                // binding.
                PaywallPagerItem(
                    paywallType = paywallType,
                    userTier = currentTier,
                    tier = it.tier,
                    priceDisplay = it.priceDisplay,
                    period = it.periodDisplay,
                    googleProductId = it.googleProductId!!,
                    onTierSelected = ::onTierSelected
                )
            }
            .forEach { adapter.addItem(it) }
    }

    fun loadData() {
        val plansSource = getSubscriptionPlans.execute().subscribeOn(Schedulers.io())
        val currentPlanSource = getCurrentSubscription.execute().subscribeOn(Schedulers.io())
        // zip emits only once both sources have emitted, pairing their first values. If either
        // source completes without a value, bindData never runs.
        val zippedSource = Observable.zip(plansSource, currentPlanSource,
            { t1, t2 -> Pair(t1, t2) })
        zippedSource
            .compose(applySchedulers(onSubscribe, onNext, onError))
            .subscribe(object : BaseObserver<Pair<List<SubscriptionPlan>, Subscription>>() {
                override fun onNext(subPlansCurrentSubPair: Pair<List<SubscriptionPlan>,
                        Subscription>) {
                    bindData(subPlansCurrentSubPair.first, subPlansCurrentSubPair.second)
                }
            })
    }

    /**
     * Items that are neither signup, upgrade nor downgrade post no event, but their tier is still
     * recorded.
     */
    fun onTierSelected(item: PaywallPagerItem) {
        when {
            item.isSignup() -> {
                if (item.tier == Tier.FREE)
                    _eventHandler.postValue(OnFreeTierSelected)
                else
                    _eventHandler.postValue(OnPaidTierSelected(googleProductId = item.googleProductId))
            }
            item.isUpgrade() -> {
                _eventHandler.postValue(OnUpgrade(item = item))
            }
            item.isDowngrade() -> {
                _eventHandler.postValue(OnDowngrade(item = item))
            }
            else -> {
            }
        }

        // This runs after every branch, so the last tapped tier is what updateUserTier writes.
        selectedTier = item.tier
    }

    fun updateUserTier() {
        updateUserTierLocally.execute(selectedTier).compose(
            applyCompletableSchedulers(onSubscribe, onComplete, onError)
        ).subscribeBy(this)
    }

    /**
     * Returns the same LiveData as paywallPagerLocalEventHandler.
     */
    fun getPaywallPagerLocalEventHandler(): LiveData<PaywallPagerLocalEvent> = _eventHandler
}
