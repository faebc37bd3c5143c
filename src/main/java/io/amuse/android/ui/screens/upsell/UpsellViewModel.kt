/*
 * Backs an upsell screen that shows one locked feature and the yearly plans that unlock it.
 * setupExtras must run first: it decodes the feature, sets the illustration, title and description
 * resources, and starts fetchData. fetchData loads the plans and the user's current subscription
 * in parallel and publishes them through isLoading, subscriptions and currentSubscription. The
 * tier and price helpers read those loaded plans and combine them with prices from
 * GooglePlayBillingRepository. startGooglePlayBillingPurchase buys whatever plan
 * selectedSubscription holds, and refreshUser reloads the user and announces the change on
 * RxEventBus.
 */
package io.amuse.android.ui.screens.upsell

import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.priralio.rxeventbus.RxEventBus
import io.amuse.android.App
import io.amuse.android.R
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
import io.amuse.android.ui.screens.upgrading.UpgradingPlanModel
import io.amuse.android.ui.screens.upsell.UpsellFeature.*
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class UpsellViewModel(
    private val apiService: ApiService,
    val userRepository: UserRepository,
    private val googlePlayBillingRepository: GooglePlayBillingRepository
) : BaseViewModel() {
    /**
     * Only setupExtras assigns this; getAvailableTiers dereferences it with !!, so calling that
     * first throws.
     */
    var feature: UpsellFeature? = null
        private set
    val imageRes = ObservableField<Int>()
    val titleRes = ObservableField<Int>()
    val descriptionRes = ObservableField<Int>()
    /**
     * Starts as true so the screen shows loading even before fetchData subscribes.
     */
    val isLoading = ObservableField(true)
    val subscriptions = MutableLiveData<List<SubscriptionPlanModel>>()
    val selectedSubscription = MutableLiveData<SubscriptionPlanModel>()
    /**
     * Written from the zipped result in fetchData. If the current-subscription request fails, it
     * takes whatever an empty UpsellProcessingModel holds.
     */
    private var currentSubscription: SubscriptionModel? = null

    fun setCurrentSubscription(subscription: SubscriptionModel?) {
        currentSubscription = subscription
    }

    fun setupExtras(bundle: Bundle?) {
        // The feature arrives as a JSON string under the key "feature" and Gson decodes it into
        // UpsellFeature. A null bundle or a missing key leaves the feature null.
        feature = bundle?.getString("feature")?.let {
            Gson().fromJson(it, UpsellFeature::class.java)
        }
        // Failing here means the later feature!! in getAvailableTiers cannot meet null once setup
        // has succeeded.
        if (feature == null) throw NullPointerException("Feature is required!")
        // Each branch sets all three resources together. Any feature not listed here, including
        // ones added later, falls through to the audience analytics content in else.
        when (feature) {
            CUSTOM_LABEL -> {
                imageRes.set(R.drawable.ic_ill_label)
                titleRes.set(R.string.upsell_feature_custom_label)
                descriptionRes.set(R.string.upsell_feature_custom_label_description)
            }
            CREATE_RELEASE -> {
                imageRes.set(R.drawable.ic_ill_album)
                titleRes.set(R.string.upsell_feature_release)
                descriptionRes.set(R.string.upsell_feature_release_description)
            }
            MULTIPLE_RELEASES -> {
                imageRes.set(R.drawable.ic_ill_albums)
                titleRes.set(R.string.upsell_feature_multiple_releases)
                descriptionRes.set(R.string.multiple_releases_descritpion)
            }
            CREATE_ARTIST -> {
                imageRes.set(R.drawable.ic_ill_artist)
                titleRes.set(R.string.upsell_feature_artist)
                descriptionRes.set(R.string.upsell_feature_artist_description)
            }
            TEAMS -> {
                imageRes.set(R.drawable.ic_ill_team)
                titleRes.set(R.string.upsell_feature_team)
                descriptionRes.set(R.string.upsell_feature_team_description)
            }
            YOUTUBE_MONETIZE -> {
                imageRes.set(R.drawable.ic_ill_youtube)
                titleRes.set(R.string.youtube_monetize_title)
                descriptionRes.set(R.string.youtube_monetize_description)
            }
            PURPOSED_RELEASE_DATE -> {
                imageRes.set(R.drawable.ic_ill_calendar_with_date)
                titleRes.set(R.string.upsell_feature_proposed_release_date)
                descriptionRes.set(R.string.upsell_feature_proposed_release_date_description)
            }
            ALL_STORES -> {
                imageRes.set(R.drawable.ic_ill_disc)
                titleRes.set(R.string.upsell_feature_all_stores)
                descriptionRes.set(R.string.upsell_feature_all_stores_description)
            }
            COMMISSION_FEE_SPLITS -> {
                imageRes.set(R.drawable.ic_ill_money)
                titleRes.set(R.string.upsell_feature_commission_fee_label)
                descriptionRes.set(R.string.upsell_feature_commission_fee_description)
            }
            SIGNUP_REMINDER -> {
                imageRes.set(R.drawable.ic_ill_calendar)
                titleRes.set(R.string.upsell_onboarding_headline)
                descriptionRes.set(R.string.upsell_onboarding_description)
            }
            else -> {
                imageRes.set(R.drawable.ic_ill_chart)
                titleRes.set(R.string.upsell_feature_audience_analytics_title)
                descriptionRes.set(R.string.upsell_feature_audience_analytics)
            }
        }
        // Loading starts only after the feature and its texts are set.
        fetchData()
    }

    fun fetchData() {
        val observer = HttpObserver<UpsellProcessingModel>()
        // zip emits once it has one item from each source. The plans source emits a single sorted
        // list, and the current-subscription source never errors, so only a plans failure reaches
        // the observer as an error. The combiner takes the plan list from the first model and the
        // current subscription from the second.
        Observable.zip(getSubscriptionPlans(), getCurrentSubscription(),
            BiFunction { allSubscriptions: UpsellProcessingModel, currentSubscriptionModel: UpsellProcessingModel ->
                UpsellProcessingModel(
                    currentSubscription = currentSubscriptionModel.currentSubscription,
                    allSubscriptions = allSubscriptions.allSubscriptions
                )
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.set(true) }
            .doOnTerminate { isLoading.set(false) }
            .doOnNext { model ->
                subscriptions.postValue(model.allSubscriptions!!)
                // This runs on the main thread after observeOn, so currentSubscription is written
                // there.
                setCurrentSubscription(model.currentSubscription)
            }.subscribe(observer)
        addSubscription(observer)
    }

    /**
     * Errors become an empty model, so a failed current-subscription call still lets zip emit the
     * plans.
     */
    private fun getCurrentSubscription() = apiService.getCurrentSubscription()
        .map { result -> UpsellProcessingModel(currentSubscription = result) }
        .onErrorReturnItem(UpsellProcessingModel())
        .subscribeOn(Schedulers.io())

    /**
     * Keeps only plans where isYearly is true and collects them into one list sorted by
     * Tier.compareTo. For example, three yearly plans and two monthly ones give a three-item list,
     * and an empty response gives an empty list.
     */
    private fun getSubscriptionPlans() = apiService.getSubscriptionPlans()
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.computation())
        .flatMapIterable { it }
        .filter(SubscriptionPlanModel::isYearly)
        .toSortedList { a, b -> a.tier.compareTo(b.tier) }
        .map { result -> UpsellProcessingModel(allSubscriptions = result) }
        .toObservable()

    /**
     * Nothing here stores the fetched user. Each emission only posts
     * DataRefreshedOnSubscriptionChanged so subscribers elsewhere can reload.
     */
    fun refreshUser() {
        val observer = HttpObserver<UserModel>()
        userRepository.getRemoteCurrentUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                RxEventBus.notifySubscribers(DataRefreshedOnSubscriptionChanged())
            }.subscribe(observer)
        addSubscription(observer)
    }

    fun startGooglePlayBillingPurchase(activity: FragmentActivity) {
        // Nothing happens if no plan is selected or getProductId returns null. The product id
        // chosen depends on the free-trial result.
        selectedSubscription.value?.getProductId(isFreeTrial())?.let {
            googlePlayBillingRepository.startPurchase(activity, it)
        }
    }

    /**
     * A free trial applies only when the user is eligible and the remote free-trial flag is also
     * on.
     */
    fun isFreeTrial(): Boolean {
        val eligibleForFreeTrial = userRepository.isEligibleForFreeTrial()
        val freeTrialConfig = App.appComponent.firebaseVariables.isFreeTrialConfig
        return eligibleForFreeTrial && freeTrialConfig
    }

    /**
     * Calls the extension directly on the nullable field, so this works before fetchData has
     * finished.
     */
    fun shouldOpenNativeGooglePlayBillingFlow() =
        currentSubscription.shouldOpenNativeGooglePlayBillingFlow()

    /**
     * Returns an empty list until the plans have loaded. Otherwise it keeps the plans whose tier
     * lets the user's current tier upgrade for this feature.
     */
    fun getAvailableTiers() =
        (subscriptions.value ?: emptyList()).filter { subscription ->
            subscription.tier.checkIfUserCanUpgrade(userRepository.userTier, feature!!)
        }

    /**
     * Drops any plan that has no Google product id or no price known to the billing repository.
     */
    fun getGooglePlayBillingModelForTiers() =
        getAvailableTiers().mapNotNull { getGoogleBillingModelForSubscriptionModel(it) }

    private fun getGoogleBillingModelForSubscriptionModel(
        subscription: SubscriptionPlanModel
    ) = subscription.googleProductId?.let {
        googlePlayBillingRepository.getPriceForSubscription(it)?.let { price ->
            GoogleSubscriptionPlanModel(
                subscription = subscription,
                price = price
            )
        }
    }

    /**
     * Always returns three entries in a fixed order: a default model, then BOOST, then PRO. Each
     * tier uses the first matching loaded plan. For example, if no PRO plan has loaded, the third
     * entry still exists but has a null googleModel.
     */
    fun getTiers(): ArrayList<UpgradingPlanModel> {
        val allTiers = ArrayList<UpgradingPlanModel>()
        allTiers.add(UpgradingPlanModel())
        allTiers.add(UpgradingPlanModel(googleModel = getGoogleSubModel(subscriptions.value?.firstOrNull { it.tier == Tier.BOOST })))
        allTiers.add(UpgradingPlanModel(googleModel = getGoogleSubModel(subscriptions.value?.firstOrNull { it.tier == Tier.PRO })))
        return allTiers
    }

    /**
     * Does the same lookup as getGoogleBillingModelForSubscriptionModel but also accepts a null
     * plan, returning null in that case.
     */
    private fun getGoogleSubModel(model: SubscriptionPlanModel?): GoogleSubscriptionPlanModel? =
        model?.googleProductId?.let { id ->
            googlePlayBillingRepository.getPriceForSubscription(id)
                ?.let { GoogleSubscriptionPlanModel(subscription = model, price = it) }
        }
}
