/*
 * Drives the account tier screen. It fetches frozen status, subscription plans and the current
 * subscription in parallel, then fills the adapter with a start item followed by boost and pro
 * items built from yearly plans. Each item's click callbacks route back here and become
 * AccountTierEventLocal events on eventHandler, and upgrades are swapped for a frozen event when
 * the user is frozen. Google Play billing data is looked up per plan's product ID to attach
 * pricing and promotion details. updateUserTier applies the tier recorded by the last
 * startGooglePlayBillingPurchase call.
 */
package io.amuse.android.presentation.screens.account.tier.view

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.amuse.android.core.data.repository.googleplaybilling.GooglePlayBillingRepository
import io.amuse.android.core.data.repository.googleplaybilling.hasIntroductoryOffer
import io.amuse.android.domain.model.subscription_plan.hasIntroductoryOffer
import io.amuse.android.domain.interactors.subscription.GetSubscriptionUseCase
import io.amuse.android.domain.interactors.subscription_plan.GetSubscriptionPlansUseCase
import io.amuse.android.domain.interactors.user.IsUserFrozenUseCase
import io.amuse.android.domain.interactors.user.UpdateUserTierUseCase
import io.amuse.android.domain.model.subscription.Subscription
import io.amuse.android.domain.model.subscription.shouldOpenNativeGooglePlayBillingFlow
import io.amuse.android.domain.model.subscription_plan.SubscriptionPlan
import io.amuse.android.domain.model.upgrade.UpgradePromotion
import io.amuse.android.domain.model.upgrade.createPromotion
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.account.tier.AccountTierEventLocal
import io.amuse.android.presentation.screens.account.tier.view.adapter.AccountTierAdapter
import io.amuse.android.presentation.screens.account.tier.view.item.AccountTierItem
import io.amuse.android.presentation.screens.upsell.GoogleSubscriptionPlan
import io.amuse.android.util.extensions.applySchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class AccountTierViewModel(
    application: Application,
    private val isUserFrozen: IsUserFrozenUseCase,
    private val getSubscriptionPlans: GetSubscriptionPlansUseCase,
    private val getSubscription: GetSubscriptionUseCase,
    private val googlePlayBillingRepository: GooglePlayBillingRepository,
    private val updateUserTierUseCase: UpdateUserTierUseCase,
) : BaseViewModel(application) {
  val adapter = AccountTierAdapter()
  /**
   * Last loaded result, null until loadData delivers. While it is null, upgrade clicks count as
   * not frozen and the billing-flow check receives null.
   */
  private var data: AccountTierData? = null

  private val _eventHandler = MutableLiveData<AccountTierEventLocal>()
  val eventHandler: LiveData<AccountTierEventLocal>
    get() = _eventHandler

  /**
   * Written by startGooglePlayBillingPurchase and read by updateUserTier. If no purchase was
   * started, updateUserTier does nothing.
   */
  private var selectedSubscription: SubscriptionPlan? = null

  fun loadData() {
    // zip waits for one value from each source before combining them, and an error from any of the
    // three sources reaches the error handler instead.
    Observable.zip(
            isUserFrozen.execute().subscribeOn(Schedulers.io()).toObservable(),
            getSubscriptionPlans.execute().subscribeOn(Schedulers.io()),
            getSubscription.execute().subscribeOn(Schedulers.io())) {
                isUserFrozen,
                subscriptionPlans,
                subscriptions ->
              AccountTierData(isUserFrozen, subscriptionPlans, subscriptions)
            }
        .compose(applySchedulers(onSubscribe, onNext, onError))
        .subscribe(
            object : BaseObserver<AccountTierData>() {
              override fun onNext(result: AccountTierData) {
                // Clearing first means a repeated loadData replaces the items instead of appending
                // duplicates.
                adapter.clear()
                bindData(result)
              }
            })
  }

  private fun bindData(data: AccountTierData) {
    this.data = data

    // A null plan list adds nothing, so the adapter stays empty after the clear.
    data.subscriptionPlans?.apply { addTiers(this, data.userSubscription) }
  }

  private fun addTiers(subscriptions: List<SubscriptionPlan>, userSubscription: Subscription?) {
    // An empty plan list skips even the start item.
    if (subscriptions.isEmpty()) return

    // Only yearly plans feed the boost and pro items. For example, plans [boost monthly, boost
    // yearly, pro yearly] produce start, boost yearly and pro yearly.
    val yearlySubscriptions = subscriptions.filter { it.isYearly }
    // The call order fixes the adapter order: start, then boost, then pro.
    addStartTier(userSubscription)
    addBoostTier(ArrayList(yearlySubscriptions), userSubscription)
    addProTier(ArrayList(yearlySubscriptions), userSubscription)
  }

  private fun addStartTier(userSubscription: Subscription?) {
    val item =
        AccountTierItem(
            currentPlan = userSubscription,
            onDowngradeClicked = ::onDowngradeClicked,
            onUpgradeClicked = ::onUpgradeClicked)
    adapter.addItem(item)
  }

  private fun addBoostTier(
      subscriptions: ArrayList<SubscriptionPlan>,
      userSubscription: Subscription?
  ) {
    // With no yearly boost plan, no boost item is added; if several match, the first one wins.
    val boostSubModel = subscriptions.firstOrNull { it.tier == Tier.BOOST } ?: return
    // These values may be null when the product ID or billing data is missing, and the item is
    // still added with them.
    val boostGoogleSubModel = getGoogleSubModel(boostSubModel)
    val boostPromoData = getPromoData(boostSubModel)

    val item =
        AccountTierItem(
            userSubscription,
            boostGoogleSubModel,
            boostPromoData,
            ::onDowngradeClicked,
            ::onUpgradeClicked)
    adapter.addItem(item)
  }

  private fun addProTier(subscriptions: ArrayList<SubscriptionPlan>, userSubscription: Subscription?
    ) {
    val proSubModel = subscriptions.firstOrNull { it.tier == Tier.PRO } ?: return
    val proGoogleSubModel = getGoogleSubModel(proSubModel)
    val proPromoData = getPromoData(proSubModel)

    val item =
        AccountTierItem(
            userSubscription,
            proGoogleSubModel,
            proPromoData,
            ::onDowngradeClicked,
            ::onUpgradeClicked)
    adapter.addItem(item)
  }

  private fun onDowngradeClicked(item: AccountTierItem) {
    _eventHandler.postValue(AccountTierEventLocal.OnDowngradeClicked(item))
  }

  /**
   * Uses the frozen flag from the most recent load.
   */
  private fun onUpgradeClicked(item: AccountTierItem) {
    if (data?.isUserFrozen == true) {
      _eventHandler.postValue(AccountTierEventLocal.OnUserIsFrozen)
    } else {
      _eventHandler.postValue(AccountTierEventLocal.OnUpgradeClicked(item))
    }
  }

  /**
   * Returns a promotion only when the plan has a Google product ID, billing data exists for it,
   * and both the plan and the billing data report an introductory offer. The plan's introductory
   * end date is passed on and may be null.
   */
  fun getPromoData(sub: SubscriptionPlan?): UpgradePromotion? {
    sub?.googleProductId?.let { googleProductId ->
      val subscriptionData = googlePlayBillingRepository.getSubscriptionData(googleProductId)
      return if (subscriptionData != null &&
          sub.hasIntroductoryOffer() &&
          subscriptionData.hasIntroductoryOffer()) {
        createPromotion(subscriptionData, sub.introductoryPrice?.endDate)
      } else {
        null
      }
    }

    return null
  }

  /**
   * Returns null when the plan has no product ID or the repository has no billing data for it.
   */
  private fun getGoogleSubModel(subModel: SubscriptionPlan?): GoogleSubscriptionPlan? {
    val googleProductId = subModel?.googleProductId ?: return null
    val boostSubscriptionData =
        googlePlayBillingRepository.getSubscriptionData(googleProductId) ?: return null
    return GoogleSubscriptionPlan(subModel, boostSubscriptionData)
  }

  fun updateUserTier() {
    // Does nothing if there is no selection or the selected plan's tier is null.
    selectedSubscription?.tier?.let { updateUserTierUseCase.execute(it) }
  }

  fun startGooglePlayBillingPurchase(
      activity: FragmentActivity,
      plan: AccountTierItem
  ) {
    val subscriptionPlanModel = plan.newPlan?.subscriptionPlanModel
    // The selection is recorded before the product ID check, so a plan without one still becomes
    // selected even though no purchase starts.
    selectedSubscription = subscriptionPlanModel

    val googleProductId = subscriptionPlanModel?.googleProductId ?: return
    googlePlayBillingRepository.startPurchase(activity, googleProductId)
  }

  fun getOwnedSubscriptionSku(): String? = googlePlayBillingRepository.getOwnedSubscriptionSku()

  /**
   * Passes the raw currentSubscription rather than userSubscription, so a subscription with a NONE
   * provider still reaches the check.
   */
  fun shouldOpenNativeGooglePlayBillingFlow(): Boolean =
      io.amuse.android.domain.model.subscription.shouldOpenNativeGooglePlayBillingFlow(data?.currentSubscription)
}
