/*
 * Derives what an upgrade screen shows for a target plan: colour, price, descriptions, feature
 * list and padding. Most getters switch on newPlan's tier, and any missing link or other tier
 * falls back to the free texts. Price and padding both depend on isPromotion, which needs an
 * introductory offer on both the plan model and upgradePromotion. currentPlan is used only in
 * equality, hashing and toString.
 */
package io.amuse.android.presentation.screens.upgrading

import io.amuse.android.R
import io.amuse.android.data.network.model.subscription.SubscriptionDto
import io.amuse.android.data.network.model.subscriptionPlan.hasIntroductoryOffer
import io.amuse.android.domain.model.upgrade.UpgradePromotion
import io.amuse.android.domain.model.upgrade.hasIntroductoryOffer
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.presentation.screens.upsell.GoogleSubscriptionPlanModel
import io.amuse.android.util.extensions.getResColor
import io.amuse.android.util.extensions.getResString

class UpgradingPlanModel(
    private var currentPlan: SubscriptionDto? = null,
    val newPlan: GoogleSubscriptionPlanModel? = null,
    val upgradePromotion: UpgradePromotion? = null
) {

    /**
     * A null newPlan, plan model or tier reaches the else branch, so FREE and any tier other than
     * BOOST or PRO get blue.
     */
    fun getColorRes() = when (newPlan?.subscriptionPlanModel?.tier) {
        Tier.BOOST -> getResColor(R.color.amuse_purple)
        Tier.PRO -> getResColor(R.color.amuse_yellow)
        else -> getResColor(R.color.amuse_blue)
    }

    /**
     * Fallback order is promotion intro price, then Google price, then the plan model's price,
     * then the free string. During a promotion, introPriceDisplay is returned even if it is null.
     * For example, with no promotion, no Google price and a plan model present, the result is the
     * plan model's priceDisplay.
     */
    fun getPrice(): String? {
        return if (isPromotion()) {
            newPlan?.googleSubscriptionData?.introPriceDisplay
        } else if (newPlan?.googleSubscriptionData?.priceDisplay != null) {
            newPlan?.googleSubscriptionData?.priceDisplay
        } else if (newPlan?.subscriptionPlanModel != null) {
            newPlan?.subscriptionPlanModel?.priceDisplay
        } else {
            getResString(R.string.free)
        }
    }


    fun getDescription() = when (newPlan?.subscriptionPlanModel?.tier) {
        Tier.BOOST -> getResString(R.string.description_boost)
        Tier.PRO -> getResString(R.string.description_pro)
        else -> getResString(R.string.description_free)
    }

    fun getPriceDescription() = when (newPlan?.subscriptionPlanModel?.tier) {
        Tier.BOOST -> getResString(R.string.price_description_boost)
        Tier.PRO -> getResString(R.string.price_description_pro)
        else -> getResString(R.string.price_description_free)
    }

    /**
     * BOOST yields seven strings, while PRO and every other case yield six. The strings are
     * resolved again on each call.
     */
    fun getFeatures(): List<String> = when (newPlan?.subscriptionPlanModel?.tier) {
        Tier.BOOST -> listOf(
            getResString(R.string.feature_boost_1),
            getResString(R.string.feature_boost_2),
            getResString(R.string.feature_boost_3),
            getResString(R.string.feature_boost_4),
            getResString(R.string.feature_boost_5),
            getResString(R.string.feature_boost_6),
            getResString(R.string.feature_boost_7),
        )
        Tier.PRO -> listOf(
            getResString(R.string.feature_pro_1),
            getResString(R.string.feature_pro_2),
            getResString(R.string.feature_pro_3),
            getResString(R.string.feature_pro_4),
            getResString(R.string.feature_pro_5),
            getResString(R.string.feature_pro_6),
        )
        else -> listOf(
            getResString(R.string.feature_free_1),
            getResString(R.string.feature_free_2),
            getResString(R.string.feature_free_3),
            getResString(R.string.feature_free_4),
            getResString(R.string.feature_free_5),
            getResString(R.string.feature_free_6),
        )
    }

    /**
     * This is the same tier the getters switch on, but it defaults to Tier.FREE when any link is
     * null.
     */
    val tier: Tier
        get() = newPlan?.subscriptionPlanModel?.tier ?: Tier.FREE

    /**
     * Both checks must pass: the plan model and upgradePromotion must each report an introductory
     * offer.
     */
    fun isPromotion(): Boolean =
        newPlan?.subscriptionPlanModel.hasIntroductoryOffer() &&
                hasIntroductoryOffer(upgradePromotion)

    /**
     * The padding follows isPromotion, so it changes together with getPrice's switch to the intro
     * price.
     */
    fun cardContentPadding(): Int {
        if (isPromotion()) {
            return 1
        }
        return 0
    }

    /**
     * Fills gift_promotion with the regular Google price, not the intro price, and uses an empty
     * string when that price is missing.
     */
    fun getPromotionDurationDescription(): String {
        return String.format(
            getResString(R.string.gift_promotion),
            newPlan?.googleSubscriptionData?.priceDisplay ?: ""
        )
    }

    /**
     * Compares all three constructor values, so models that differ only in the private currentPlan
     * are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpgradingPlanModel) return false

        return currentPlan == other.currentPlan &&
                newPlan == other.newPlan &&
                upgradePromotion == other.upgradePromotion
    }

    /**
     * Combines the same three values as equals with the multiply-by-31 scheme. Kotlin's nullable
     * hashCode gives 0 for a null currentPlan or upgradePromotion.
     */
    override fun hashCode(): Int {
        var result = currentPlan.hashCode()
        result = 31 * result + (newPlan?.hashCode() ?: 0)
        result = 31 * result + upgradePromotion.hashCode()
        return result
    }


    override fun toString(): String {
        return "UpgradingPlanModel(currentPlan=$currentPlan, newPlan=$newPlan, upgradePromotion=$upgradePromotion)"
    }


}
