/*
 * Loads the data behind the upgrade screen in a fixed chain: the user's current subscription
 * first, then the subscription plans, which are turned into free, boost and pro cards and
 * published through tiers. isLoading is raised when each request subscribes and lowered on errors
 * or when the plans request ends. refreshData reloads the user before rerunning that chain. The
 * current subscription is also kept for choosing the billing flow and survives recreation through
 * saveInstanceState and restoreInstanceState.
 */
package io.amuse.android.ui.screens.upgrading

import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.priralio.rxeventbus.RxEventBus
import io.amuse.android.App
import io.amuse.android.core.repository.UserRepository
import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.HttpObserver
import io.amuse.android.core.repository.api.model.DataRefreshedOnSubscriptionChanged
import io.amuse.android.core.repository.api.model.SubscriptionModel
import io.amuse.android.core.repository.api.model.SubscriptionPlanModel
import io.amuse.android.core.repository.api.model.Tier
import io.amuse.android.core.repository.api.model.UserModel
import io.amuse.android.core.repository.api.model.shouldOpenNativeGooglePlayBillingFlow
import io.amuse.android.core.repository.googleplaybilling.GooglePlayBillingRepository
import io.amuse.android.ui.base.BaseViewModel
import io.amuse.android.ui.screens.upsell.GoogleSubscriptionPlanModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class UpgradingViewModel(
    private val apiService: ApiService,
    private val userRepository: UserRepository,
    private val googlePlayBillingRepository: GooglePlayBillingRepository
) : BaseViewModel() {

    /**
     * Holds the three plan cards in fixed order: free, boost, pro.
     */
    val tiers = MutableLiveData<List<UpgradingPlanModel>>()
    /**
     * Starts true so the screen shows loading before the first request subscribes.
     */
    val isLoading = ObservableField(true)
    private var currentSubscription: SubscriptionModel? = null

    init {
        fetchData()
    }

    /**
     * On failure or exception the plans are still loaded, with a null subscription, so every card
     * then treats the user as free.
     */
    private fun fetchData(refresh: Boolean = false) {
        val observer = object : HttpObserver<SubscriptionModel>() {
            override fun onSuccess(response: SubscriptionModel) {
                fetchSubscriptionPlans(response, refresh)
            }

            override fun onFailure(code: Int, body: ResponseBody?) {
                fetchSubscriptionPlans(null, refresh)
            }

            override fun onException(reason: ExceptionReason) {
                fetchSubscriptionPlans(null, refresh)
            }
        }

        // isLoading is cleared here only on error; on success it stays true until the plans
        // request terminates. currentSubscription is stored before the observer's onSuccess runs.
        apiService
            .getCurrentSubscription()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.set(true) }
            .doOnNext { currentSubscription = it }
            .doOnError { isLoading.set(false) }
            .subscribe(observer)
        addSubscription(observer)
    }

    private fun fetchSubscriptionPlans(
        userSubscription: SubscriptionModel?,
        refresh: Boolean
    ) {
        val observer = HttpObserver<List<UpgradingPlanModel>>()

        // doOnTerminate clears isLoading on both completion and error.
        apiService.getSubscriptionPlans()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.set(true) }
            .doOnTerminate { isLoading.set(false) }
            .map {
                setupPlans(userSubscription, it)
            }
            .doOnNext {
                tiers.value = it
                // The event is posted only after tiers holds the new list, and only for chains
                // started by refreshData.
                if (refresh) {
                    RxEventBus.notifySubscribers(DataRefreshedOnSubscriptionChanged())
                }
            }
            .subscribe(observer)
        addSubscription(observer)
    }

    private fun setupPlans(
        model: SubscriptionModel?,
        list: List<SubscriptionPlanModel>
    ): List<UpgradingPlanModel> {
        // Monthly plans are dropped; if several yearly plans share a tier, only the first one is
        // used.
        val yearlyPlanList = list
            .filter { it.isYearly() } // filter out monthly
        val upgradingPlanModelList = mutableListOf<UpgradingPlanModel>()
        upgradingPlanModelList.add(UpgradingPlanModel(model)) // free plan
        // A boost or pro entry whose yearly plan, product id or Google price is missing gets a
        // null newPlan and therefore behaves as a FREE card.
        val boostSubModel = yearlyPlanList
            .firstOrNull { it.tier == Tier.BOOST }
        val boostGoogleSubModel =
            getGoogleSubModel(
                boostSubModel
            )
        upgradingPlanModelList.add(
            UpgradingPlanModel(
                model,
                boostGoogleSubModel
            )
        )
        val proSubModel =
            yearlyPlanList.firstOrNull { it.tier == Tier.PRO }
        val proGoogleSubModel =
            getGoogleSubModel(
                proSubModel
            )
        upgradingPlanModelList.add(
            UpgradingPlanModel(
                model,
                proGoogleSubModel
            )
        )

        return upgradingPlanModelList
    }

    private fun getGoogleSubModel(
        model: SubscriptionPlanModel?
    ): GoogleSubscriptionPlanModel? {
        // Returns null when the plan, its googleProductId, or the Play Billing price for that id
        // is missing.
        return model?.googleProductId?.let { productId ->
            googlePlayBillingRepository
                .getPriceForSubscription(productId)
                ?.let { price ->
                    GoogleSubscriptionPlanModel(model, price)
                }
        }
    }

    /**
     * Forces a fresh user load, then reruns the subscription and plans chain with refresh set,
     * which ends by posting DataRefreshedOnSubscriptionChanged.
     */
    fun refreshData() {
        val observer = HttpObserver<UserModel>()
        userRepository
            .getCurrentUser(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.set(true) }
            .doOnError { isLoading.set(false) }
            .doOnNext { fetchData(refresh = true) }
            .subscribe(observer)
        addSubscription(observer)
    }

    fun startGooglePlayBillingPurchase(
        activity: FragmentActivity,
        plan: UpgradingPlanModel
    ) {
        // The product id depends on free-trial eligibility; if the plan has no newPlan or no id,
        // no purchase starts.
        val productId = plan.newPlan?.subscriptionPlanModel?.getProductId(isFreeTrial())
        productId?.let { googlePlayBillingRepository.startPurchase(activity, it) }
    }

    /**
     * Both the user's eligibility and the remote config flag must be true.
     */
    private fun isFreeTrial(): Boolean {
        val eligibleForFreeTrial = userRepository.isEligibleForFreeTrial()
        val freeTrialConfig = App.appComponent.firebaseVariables.isFreeTrialConfig()
        return eligibleForFreeTrial && freeTrialConfig
    }

    fun getOwnedSubscriptionSku() = googlePlayBillingRepository.getOwnedSubscriptionSku()

    fun shouldOpenNativeGooglePlayBillingFlow() =
        currentSubscription.shouldOpenNativeGooglePlayBillingFlow()

    /**
     * Must use the same key as saveInstanceState; a null bundle or missing key clears
     * currentSubscription.
     */
    fun restoreInstanceState(bundle: Bundle?) {
        val json = bundle?.getString("currentSubscription")
        currentSubscription = if (json != null) {
            Gson().fromJson(json, SubscriptionModel::class.java)
        } else {
            null
        }
    }

    fun saveInstanceState(state: Bundle) {
        val json = currentSubscription?.let { Gson().toJson(it, SubscriptionModel::class.java) }
        // A null subscription stores a null string, which restoreInstanceState reads back as null.
        state.putString("currentSubscription", json)
    }
}
