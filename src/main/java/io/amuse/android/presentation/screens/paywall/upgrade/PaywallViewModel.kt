/*
 * Drives a paywall screen. loadData stores the Feature, copies its image, title and description
 * resource ids into bindable fields, then fetches subscription plans. The plans are filtered to
 * tiers that include the feature, sorted by googlePrice and added to the adapter. The first item
 * is preselected, which sets selectedSubscriptionPlan and the pay button text. updateUserTier
 * later stores the selected tier locally and posts SubscriptionChanged through the same LiveData
 * that reports an empty plan list.
 */
package io.amuse.android.presentation.screens.paywall.upgrade

import android.app.Application
import io.amuse.android.presentation.screens.paywall.upgrade.featuresList
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.core.data.repository.googleplaybilling.GooglePlayBillingHelper
import io.amuse.android.domain.interactors.subscriptionPlan.GetSubscriptionPlansUseCase
import io.amuse.android.domain.interactors.user.UpdateUserTierUseCase
import io.amuse.android.domain.model.subscriptionPlan.SubscriptionPlan
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.paywall.upgrade.items.PaywallSubscriptionItem
import io.amuse.android.presentation.screens.paywall.upgrade.items.PaywallSubscriptionItem.PaywallSubscriptionItemBig
import io.amuse.android.presentation.screens.paywall.upgrade.items.PaywallSubscriptionItem.PaywallSubscriptionItemSmall
import io.amuse.android.util.getResString
import io.amuse.android.util.extensions.applyCompletableSchedulers
import io.amuse.android.util.extension.applySchedulers
import kotlin.properties.Delegates

class PaywallViewModel(
    application: Application,
    private val getSubscriptionPlans: GetSubscriptionPlansUseCase,
    private val updateUserTierLocally: UpdateUserTierUseCase,
    val googleBillingRepository: GooglePlayBillingHelper
) : BaseViewModel(application) {

    /**
     * Set only by loadData; the plan filter reads it, so it must be assigned before plans arrive.
     */
    var feature: Feature? = null
        private set

    var selectedSubscriptionPlan: SubscriptionPlan? = null
        private set

    private val _eventHandler = MutableLiveData<PaywallLocalEvent>()
    val paywallLocalEventHandler: LiveData<PaywallLocalEvent> = _eventHandler

    val adapter = PaywallSubscriptionsAdapter()

    /**
     * Delegates.observable runs its callback on every assignment, so the binding is notified even
     * when the value does not change.
     */
    @get:Bindable
    var googlePlayBillingReady: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.googlePlayBillingReady)
    }

    @get:Bindable
    var waitingForBuyConfirm: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.waitingForBuyConfirm)
    }

    @get:Bindable
    var imageRes by Delegates.observable(0) { _, _, _ -> notifyPropertyChanged(BR.imageRes) }

    @get:Bindable
    var titleRes by Delegates.observable(0) { _, _, _ -> notifyPropertyChanged(BR.titleRes) }

    @get:Bindable
    var descriptionRes by Delegates.observable(0) { _, _, _ -> notifyPropertyChanged(BR.descriptionRes) }

    @get:Bindable
    var buttonVisible by Delegates.observable(false) { _, _, _ -> notifyPropertyChanged(BR.buttonVisible) }

    @get:Bindable
    var buttonText: String by Delegates.observable("") { _, _, _ -> notifyPropertyChanged(BR.buttonText) }

    @get:Bindable
    var spanCount by Delegates.observable(1) { _, _, _ -> notifyPropertyChanged(BR.spanCount) }

    private fun bindData(list: List<SubscriptionPlan>) {
        // The tier!! throws for a plan without a tier. Sorting by ascending googlePrice puts the
        // cheapest plan first, and that plan is the one preselected below.
        val plans = list
            .filter { planContainsFeature(it.tier!!) }
            .sortedBy { it.googlePrice }
        plans
            .map {
                // A lone plan becomes a big item with no selection callback. Two or more become
                // small items that call onItemSelected when tapped; for example, 3 plans give 3
                // small items and spanCount 2.
                if (plans.size == 1)
                    PaywallSubscriptionItemBig(subscriptionPlan = it)
                else
                    PaywallSubscriptionItemSmall(subscriptionPlan = it, onSubscriptionSelected = ::onItemSelected)
            }
            .forEach { adapter.addItem(it) }

        (adapter.items.firstOrNull() as? PaywallSubscriptionItem)?.let {
            // Runs only when the adapter has an item, so an empty list skips preselection and
            // leaves the button hidden.
            initialPreselect(it)
            updateUI()
        }
    }

    private fun initialPreselect(item: PaywallSubscriptionItem) {
        onItemSelected(item)
    }

    private fun loadFeatureData() {
        feature?.let {
            imageRes = it.image
            titleRes = it.title
            descriptionRes = it.description
        }
    }

    private fun loadSubscriptionsData() {
        getSubscriptionPlans
            .execute()
            .compose(applySchedulers(onSubscribe, onNext, onError))
            .subscribe(object : BaseObserver<List<SubscriptionPlan>>() {
                override fun onNext(subPlans: List<SubscriptionPlan>) {
                    // An empty list hides the button and posts FailedToFetchSubscriptions.
                    // bindData still runs but adds nothing.
                    buttonVisible = subPlans.isNotEmpty()

                    if (subPlans.isEmpty()) {
                        _eventHandler.postValue(PaywallLocalEvent.FailedToFetchSubscriptions)
                    }

                    bindData(subPlans)
                }
            })
    }

    /**
     * The adapter's highlight, the stored plan and the button label are updated together, so the
     * plan that updateUserTier uses always matches the item shown as selected.
     */
    internal fun onItemSelected(item: PaywallSubscriptionItem) {
        adapter.setSelectedItemPosition(item)
        selectedSubscriptionPlan = item.subscriptionPlan
        // The localized pay string is a format pattern filled with the item's tierName.
        buttonText = String.format(getResString(R.string.paywalls_btn_pay), item.tierName)
    }

    private fun updateUI() {
        // A single plan fills one column; any larger count uses two.
        spanCount = if (adapter.itemCount == 1) 1 else 2
        buttonVisible = true
    }

    fun loadData(feature: Feature) {
        this.feature = feature
        loadFeatureData()
        loadSubscriptionsData()
    }

    // The pro tab lists every plan; other features only the plans that include them.
    fun planContainsFeature(tier: Tier) = feature == Feature.PRO_TAB || tier.featuresList.contains(feature)

    fun updateUserTier() {
        // Returns without doing anything until a plan has been selected, which happens only after
        // plans load.
        val tier = selectedSubscriptionPlan?.tier ?: return
        updateUserTierLocally
            .execute(tier)
            .compose(applyCompletableSchedulers(onSubscribe, onComplete, onError))
            .subscribe(object : BaseCompletableObserver() {
                override fun onComplete() {
                    // postValue hands the event to the main thread, because this callback may run
                    // on another scheduler.
                    _eventHandler.postValue(PaywallLocalEvent.SubscriptionChanged)
                }
            })
    }
}
