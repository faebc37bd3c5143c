/*
 * Describes one plan card on the upgrade screen by pairing the user's current subscription with an
 * optional target plan that carries a store price. Each display property (features, description,
 * price texts, colour) is derived on every read from the target plan's tier, falling back to
 * free-tier resources when there is no target plan. The upgrade and downgrade flags compare that
 * target tier with the user's tier, and a null currentPlan makes the user count as free.
 */
package io.amuse.android.ui.screens.upgrading

import io.amuse.android.App
import io.amuse.android.R
import io.amuse.android.core.repository.api.model.SubscriptionModel
import io.amuse.android.core.repository.api.model.Tier
import io.amuse.android.misc.exists
import io.amuse.android.misc.getResColor
import io.amuse.android.misc.getResString
import io.amuse.android.ui.screens.upsell.GoogleSubscriptionPlanModel

data class UpgradingPlanModel(
    private val currentPlan: SubscriptionModel? = null,
    val newPlan: GoogleSubscriptionPlanModel? = null
) {
    /**
     * Resolved on every read; a null newPlan, a missing plan model or any tier other than BOOST
     * and PRO yields the free-plan list.
     */
    val features: List<String>
        get() = when (newPlan?.subscriptionPlanModel?.tier) {
            Tier.BOOST -> listOf(
                getResString(R.string.subscription_plan_feature_unlimited_replace_releases),
                getResString(R.string.subscription_plan_feature_apple_music_store),
                getResString(R.string.subscription_plan_feature_social_stores),
                getResString(R.string.subscription_plan_feature_social_media),
                getResString(R.string.subscription_plan_feature_reserve),
                getResString(R.string.subscription_plan_feature_smartlinks),
                getResString(R.string.subscription_plan_feature_mp3)
            )
            Tier.PRO -> listOf(
                getResString(R.string.subscription_boost_plan_feature_wold_market),
                getResString(R.string.subscription_boost_plan_feature_release_scheduling),
                getResString(R.string.subscription_boost_plan_feature_advice_feature),
                getResString(R.string.subscription_boost_plan_feature_one_by_one),
                getResString(R.string.subscription_boost_plan_feature_send_files),
                getResString(R.string.subscription_boost_plan_feature_feedback)
            )
            else -> listOf(
                getResString(R.string.subscription_free_plan_feature_upload),
                getResString(R.string.subscription_free_plan_feature_user_pays),
                getResString(R.string.subscription_free_plan_feature_support),
                getResString(R.string.subscription_free_plan_feature_verification),
                getResString(R.string.subscription_free_plan_feature_stores),
                getResString(R.string.subscription_free_plan_feature_accounting)
            )
        }

    /**
     * Target tier, FREE when no target plan or plan model is attached; this fallback is what makes
     * the price-less first entry act as the free plan.
     */
    val tier: Tier
        get() = newPlan?.subscriptionPlanModel?.tier ?: Tier.FREE

    /**
     * Tier the user holds now, FREE when no subscription was loaded.
     */
    val userTier: Tier
        get() = currentPlan?.currentPlan?.tier ?: Tier.FREE

    val description: String
        get() = when (newPlan?.subscriptionPlanModel?.tier) {
            Tier.BOOST -> getResString(R.string.subscription_boost_plan_description)
            Tier.PRO -> getResString(R.string.subscription_pro_plan_description)
            else -> getResString(R.string.subscription_free_plan_description)
        }

    val priceDescription: String
        get() = when (newPlan?.subscriptionPlanModel?.tier) {
            Tier.BOOST -> getResString(R.string.subscription_boost_plan_price_description)
            Tier.PRO -> getResString(R.string.subscription_pro_plan_price_description)
            else -> getResString(R.string.subscription_free_plan_price_description)
        }

    val upgradeText: String
        get() {
            // Read from remote config on each access, so the text can change between reads without
            // the model changing.
            val freeTrialConfig = App.appComponent.firebaseVariables.isFreeTrialConfig()
            // The free-trial pricing text is shown only to a free user while the config flag is
            // on; a BOOST or PRO user always gets the ordinary pricing text.
            val showFreeTrialPrice =
                userTier == Tier.FREE && freeTrialConfig
            return when {
                showFreeTrialPrice -> getResString(R.string.subscription_free_tier_free_trial_pricing)
                else -> getResString(R.string.subscription_pricing)
            }
        }

    val price: String?
        get() = when {
            // Prefers the Play Billing price, then the backend's priceDisplay; newPlan is
            // smart-cast to non-null in each branch because its condition already checked it.
            newPlan?.googlePlayBillingPriceDisplay != null -> newPlan.googlePlayBillingPriceDisplay
            newPlan?.subscriptionPlanModel != null -> newPlan.subscriptionPlanModel.priceDisplay
            else -> getResString(R.string.subscription_free_plan_price_display)
        }

    val isCurrent: Boolean
        get() = userTier == tier

    /**
     * Depends only on validUntil of the current subscription, not on the target plan.
     */
    val isAlreadyDowngraded: Boolean
        get() = currentPlan?.validUntil.exists()

    /**
     * Relies on Tier.value growing with the tier; equal values make both checks false.
     */
    fun canDowngrade(): Boolean = userTier.value > tier.value
    fun canUpgrade(): Boolean = userTier.value < tier.value
    /**
     * Unlike the getters above, these four flags are computed once at construction from the
     * constructor values.
     */
    val isBoostToFree = userTier == Tier.BOOST && tier == Tier.FREE
    val isProToBoost = userTier == Tier.PRO && tier == Tier.BOOST
    val isProToFree = userTier == Tier.PRO && tier == Tier.FREE
    val isBoostToPro = userTier == Tier.BOOST && tier == Tier.PRO

    val colorRes: Int
        get() = when (newPlan?.subscriptionPlanModel?.tier) {
            Tier.BOOST -> getResColor(R.color.boostSubscriptionBackgroundColor)
            Tier.PRO -> getResColor(R.color.proSubscriptionBackgroundColor)
            else -> getResColor(R.color.freeSubscriptionBackgroundColor)
        }
}
