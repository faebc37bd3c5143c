/*
 * Drives the upsell screen for one feature. setupExtras decodes the feature from the extras, fills
 * the observable image, title and description resources, then calls fetchData. fetchData loads the
 * subscription plans and the current subscription on background threads and publishes the yearly
 * plans, sorted by tier, into subscriptions. The remaining getters join those plans with Google
 * Play billing data from the repository, and several of them overwrite upgradePromotion along the
 * way, so isPromotion depends on which getters have already run. getAvailableTiers needs
 * setupExtras to have run first, because it dereferences feature.
 */
package io.amuse.android.presentation.screens.upsell

import android.app.Application
import android.os.Bundle
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.amuse.android.R
import io.amuse.android.core.data.repository.UserRepository
import io.amuse.android.core.data.repository.googleplaybilling.GooglePlayBillingRepository
import io.amuse.android.core.data.repository.googleplaybilling.GoogleSubscriptionData
import io.amuse.android.core.data.repository.googleplaybilling.hasIntroductoryOffer
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.HttpObserver
import io.amuse.android.data.network.model.subscription.SubscriptionDto
import io.amuse.android.domain.model.subscription.shouldOpenNativeGooglePlayBillingFlow
import io.amuse.android.data.network.model.subscriptionPlan.SubscriptionPlanDto
import io.amuse.android.data.network.model.subscriptionPlan.hasIntroductoryOffer
import io.amuse.android.domain.interactors.user.UpdateUserTierUseCase
import io.amuse.android.domain.model.upgrade.UpgradePromotion
import io.amuse.android.domain.model.upgrade.createPromotion
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.upgrading.UpgradingPlanModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Objects

class UpsellViewModel(
    application: Application,
    private val apiService: ApiService,
    private val userRepository: UserRepository,
    private val googlePlayBillingRepository: GooglePlayBillingRepository,
    private val updateUserTierUseCase: UpdateUserTierUseCase
) : BaseViewModel(application) {

    /**
     * Set by fetchData, or from outside through setCurrentSubscription; stays null when the
     * current-subscription request fails. shouldOpenNativeGooglePlayBillingFlow reads it.
     */
    private var currentSubscription: SubscriptionDto? = null

    /**
     * Decoded from a JSON string in the extras; null until setupExtras runs.
     */
    var feature: UpsellFeature? = null
        private set

    /**
     * First read from the extras in the generic branch, then replaced whenever a plan and its
     * Google product both carry an introductory offer; nothing here resets it to null.
     */
    private var upgradePromotion: UpgradePromotion? = null

    val imageRes = ObservableField<Int>()
    val titleRes = ObservableField<Int>()
    val isHomeUpsellPromo = ObservableField(false)
    val titleVisibility = ObservableField(VISIBLE)
    val descriptionRes = ObservableField<Int>()
    /**
     * Starts true so the screen shows loading before the first fetch; fetchData sets it again on
     * subscribe and clears it on terminate.
     */
    val isLoading = ObservableField(true)

    val isUserFrozen = userRepository.isUserFrozen()


    /**
     * Holds only yearly plans, in ascending tier order; written with postValue, so value may lag
     * the emission.
     */
    val subscriptions = MutableLiveData<List<SubscriptionPlanDto>>()
    /**
     * Only read in this class, by updateUserTier and startGooglePlayBillingPurchase.
     */
    val selectedSubscription = MutableLiveData<SubscriptionPlanDto>()

    fun setCurrentSubscription(currentSubscription: SubscriptionDto?) {
        this.currentSubscription = currentSubscription
    }

    /**
     * Sets feature even when decoding yields null, then fails fast; every call ends by starting a
     * new fetch.
     */
    fun setupExtras(extras: Bundle?) {
        feature = extras?.getString("feature")?.let {
            Gson().fromJson(it, UpsellFeature::class.java)
        }

        // Throws a NullPointerException when the "feature" extra is missing or decodes to null,
        // before any resource is set.
        Objects.requireNonNull(feature, "Feature is required!")

        when (feature) {
            UpsellFeature.CREATE_RELEASE -> {
                imageRes.set(R.drawable.ic_create_release)
                titleRes.set(R.string.upsell_feature_create_release_title)
                descriptionRes.set(R.string.upsell_feature_create_release_description)
            }
            UpsellFeature.CREATE_ARTIST -> {
                imageRes.set(R.drawable.ic_create_artist)
                titleRes.set(R.string.upsell_feature_create_artist_title)
                descriptionRes.set(R.string.upsell_feature_create_artist_description)
            }
            UpsellFeature.MULTIPLE_RELEASES -> {
                imageRes.set(R.drawable.ic_multiple_releases)
                titleRes.set(R.string.upsell_feature_multiple_releases_title)
                descriptionRes.set(R.string.upsell_feature_multiple_releases_description_small)
            }
            UpsellFeature.ALL_STORES -> {
                imageRes.set(R.drawable.ic_all_stores)
                titleRes.set(R.string.upsell_feature_all_stores_title)
                descriptionRes.set(R.string.upsell_feature_all_stores_description)
            }
            UpsellFeature.PURPOSED_RELEASE_DATE -> {
                imageRes.set(R.drawable.ic_future_pricing)
                titleRes.set(R.string.upsell_feature_purposed_date_title)
                descriptionRes.set(R.string.upsell_feature_purposed_date_description)
            }
            UpsellFeature.COMMISSION_FEE_SPLITS -> {
                imageRes.set(R.drawable.ic_choose_your_fee)
                titleRes.set(R.string.upsell_feature_commission_fee_split_title)
                descriptionRes.set(R.string.upsell_feature_commission_fee_split_description)
            }
            UpsellFeature.CUSTOM_LABEL -> {
                imageRes.set(R.drawable.ic_custom_label)
                titleRes.set(R.string.upsell_feature_label_title)
                descriptionRes.set(R.string.upsell_feature_label_description)
            }
            UpsellFeature.YOUTUBE_MONETIZE -> {
                imageRes.set(R.drawable.ic_youtube)
                titleRes.set(R.string.upsell_feature_youtube_title)
                descriptionRes.set(R.string.upsell_feature_youtube_description)
            }
            UpsellFeature.TEAMS -> {
                imageRes.set(R.drawable.ic_team)
                titleRes.set(R.string.upsell_feature_team_title)
                descriptionRes.set(R.string.upsell_feature_team_description)
            }
            UpsellFeature.PRE_SAVE -> {
                imageRes.set(R.drawable.ic_pre_save)
                titleRes.set(R.string.upsell_feature_pre_save_title)
                descriptionRes.set(R.string.upsell_feature_pre_save_description)
            }
            else -> {
                // Any other feature shows the generic discount upsell, optionally with a promotion
                upgradePromotion = extras?.getString("upgrade_promotion")?.let {
                    Gson().fromJson(it, UpgradePromotion::class.java)
                }
                imageRes.set(R.drawable.ic_intro_black_friday)
                titleRes.set(R.string.upgrade_discount_60_title)
                descriptionRes.set(R.string.upgrade_discount_60_description)
                // With a promotion the title is hidden and the home promo flag set; title and
                // description resources are still assigned in both cases.
                if (upgradePromotion != null) {
                    imageRes.set(R.drawable.ic_intro_black_friday_2023)
                }
                titleVisibility.set(if (upgradePromotion != null) INVISIBLE else VISIBLE)
                isHomeUpsellPromo.set(upgradePromotion != null)
            }

        }
        fetchData()
    }

    /**
     * zip emits only once both sources have emitted; because current-subscription errors are
     * turned into an empty model, only a plan-loading error reaches the HttpObserver. For example,
     * plans [BOOST, PRO] plus a current subscription S give one model (S, [BOOST, PRO]).
     */
    fun fetchData() {
        val subscriber = HttpObserver<UpsellProcessingModel>()
        Observable.zip(
            getSubscriptionPlans(),
            getCurrentSubscription(),
            { plansModel: UpsellProcessingModel,
              subscriptionModel: UpsellProcessingModel ->
                UpsellProcessingModel(subscriptionModel.currentSubscription, plansModel.allSubscriptions)
            }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.set(true) }
            .doOnTerminate { isLoading.set(false) }
            .doOnNext { model ->
                subscriptions.postValue(model.allSubscriptions!!)
                // Null here means the user has no current subscription or its request failed.
                setCurrentSubscription(model.currentSubscription)
            }
            .subscribe(subscriber)

        // Registered with the base view model together with its other Rx subscriptions.
        addRxSubscription(subscriber)
    }

    /**
     * Swallows any error as an empty model, so this call alone can never fail the zip in
     * fetchData.
     */
    private fun getCurrentSubscription(): Observable<UpsellProcessingModel> {
        return apiService.getCurrentSubscription()
            .map { UpsellProcessingModel(currentSubscription = it) }
            .onErrorReturnItem(UpsellProcessingModel())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Flattens the list, keeps yearly plans and sorts them with the tier's compareTo; an empty
     * response yields one model with an empty list.
     */
    private fun getSubscriptionPlans(): Observable<UpsellProcessingModel> {
        return apiService.getSubscriptionPlans()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .flatMapIterable { it }
            .filter { it.isYearly() }
            .toSortedList { o1, o2 -> o1.tier.compareTo(o2.tier) }
            .map { UpsellProcessingModel(allSubscriptions = it) }
            .toObservable()
    }

    /**
     * Does nothing when no plan is selected or it has no tier.
     */
    fun updateUserTier() {
        selectedSubscription.value?.tier?.let {
            updateUserTierUseCase.execute(it)
        }
    }

    /**
     * Does nothing without a selected plan that has a Google product id.
     */
    fun startGooglePlayBillingPurchase(activity: FragmentActivity) {
        selectedSubscription.value?.googleProductId?.let {
            googlePlayBillingRepository.startPurchase(activity, it)
        }
    }

    /**
     * The fully qualified name is needed: an unqualified call would resolve to this member and
     * recurse.
     */
    fun shouldOpenNativeGooglePlayBillingFlow() =
        io.amuse.android.domain.model.subscription.shouldOpenNativeGooglePlayBillingFlow(currentSubscription?.toDomainModel())

    /**
     * Works on a copy, or on an empty list before plans load; on an empty list the filter never
     * runs, so feature!! only throws when there are plans and setupExtras has not run.
     */
    fun getAvailableTiers() = subscriptions.value
        ?.toMutableList()
        .orEmpty()
        .filter {
            it.tier.checkIfUserCanUpgrade(
                currentTier = userRepository.userTier,
                upsellFeature = feature!!
            )
        }

    /**
     * Drops plans that have no product id or for which the repository has no billing data yet.
     */
    fun getGooglePlayBillingModelForTiers(): List<GoogleSubscriptionPlanModel> {
        return getAvailableTiers().mapNotNull {
            getGoogleBillingModelForSubscriptionModel(it)
        }
    }

    /**
     * Besides building the model, sets upgradePromotion when both the plan and the Google product
     * offer an introductory price.
     */
    private fun getGoogleBillingModelForSubscriptionModel(sub: SubscriptionPlanDto): GoogleSubscriptionPlanModel? {
        val googleProductId = sub.googleProductId ?: return null
        val googleSubData = googlePlayBillingRepository.getSubscriptionData(sub.googleProductId)
        googleSubData?.let {
            if (sub.hasIntroductoryOffer() && it.hasIntroductoryOffer()) {
                upgradePromotion = googleSubData.createPromotion(sub.introductoryPrice?.endDate)
            }
            return GoogleSubscriptionPlanModel(sub, googleSubData)
        }

        return null
    }

    /**
     * Always returns three entries, the default model first, then BOOST, then PRO. Example: if
     * only PRO was loaded, the BOOST entry has a null plan and a null promotion.
     */
    fun getTiers(): ArrayList<UpgradingPlanModel> {
        val tiers = arrayListOf<UpgradingPlanModel>()
        tiers.add(UpgradingPlanModel())

        val boostSubModel = subscriptions.value?.firstOrNull { it.tier == Tier.BOOST }
        tiers.add(
            UpgradingPlanModel(
                newPlan = getGoogleSubModel(boostSubModel),
                upgradePromotion = getPromoData(boostSubModel)
            )
        )
        val proSubModel = subscriptions.value?.firstOrNull { it.tier == Tier.PRO }
        tiers.add(
            UpgradingPlanModel(
                newPlan = getGoogleSubModel(proSubModel),
                upgradePromotion = getPromoData(proSubModel)
            )
        )
        return tiers
    }

    /**
     * Returns a promotion only when the plan exists, billing data is available and both sides have
     * an introductory offer; in that case it also overwrites upgradePromotion, and the last tier
     * checked wins.
     */
    private fun getPromoData(sub: SubscriptionPlanDto?): UpgradePromotion? {
        val subscriptionData = sub?.googleProductId?.let {
            googlePlayBillingRepository.getSubscriptionData(it)
        }
        if (sub != null && subscriptionData != null && sub.hasIntroductoryOffer() && subscriptionData.hasIntroductoryOffer()) {
            val promo = subscriptionData.createPromotion(sub.introductoryPrice?.endDate)
            upgradePromotion = promo
            return promo
        }
        return null
    }

    /**
     * Null when the plan is missing, has no product id, or the repository has no data for it.
     */
    private fun getGoogleSubModel(subModel: SubscriptionPlanDto?): GoogleSubscriptionPlanModel? {
        val subscriptionData: GoogleSubscriptionData? = subModel?.googleProductId?.let {
            googlePlayBillingRepository.getSubscriptionData(it)
        }
        return subscriptionData?.let { sub -> subModel?.let { GoogleSubscriptionPlanModel(subModel, sub) } }
    }

    fun googleReady() = googlePlayBillingRepository.isReady()

    /**
     * True if the extras carried a promotion or any getter has built one since.
     */
    fun isPromotion() = upgradePromotion != null
}
