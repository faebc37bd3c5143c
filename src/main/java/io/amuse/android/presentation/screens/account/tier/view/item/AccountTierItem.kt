/*
 * Holds the view state for one tier card by comparing the user's subscribed tier with the tier of
 * a candidate plan. From that comparison it derives the card colour, descriptive text, price,
 * feature list and whether a downgrade or upgrade applies. Both tiers default to FREE when their
 * plan or model is missing, so a null plan behaves like the free tier. A promotion requires both
 * the plan model and upgradePromotion to report an introductory offer; it switches the price to
 * the intro price and gives the card a stroke. Click handling travels with the item as constructor
 * lambdas.
 */
package io.amuse.android.presentation.screens.account.tier.view.item

import android.os.Parcelable
import io.amuse.android.R
import io.amuse.android.domain.model.subscription.Subscription
import io.amuse.android.domain.model.upgrade.UpgradePromotion
import io.amuse.android.domain.model.upgrade.hasIntroductoryOffer
import io.amuse.android.domain.model.subscription_plan.hasIntroductoryOffer
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.presentation.screens.upsell.GoogleSubscriptionPlan
import io.amuse.android.util.extensions.exists
import io.amuse.android.util.extensions.getResColor
import io.amuse.android.util.extensions.getResString
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
data class AccountTierItem(
    private var currentPlan: @RawValue Subscription? = null,
    var newPlan: GoogleSubscriptionPlan? = null,
    val upgradePromotion: UpgradePromotion? = null,
    val onDowngradeClicked: (clickedItemView: AccountTierItem) -> Unit = {},
    val onUpgradeClicked: (clickedItemView: AccountTierItem) -> Unit = {}
) : Parcelable {

    fun getColorRes(): Int {
        // A missing plan or any tier other than BOOST or PRO falls to the grey colour.
        return when (newPlan?.subscriptionPlanModel?.tier) {
            Tier.BOOST -> getResColor(R.color.purple)
            Tier.PRO -> getResColor(R.color.celestial_blue)
            else -> getResColor(R.color.medium_gray)
        }
    }

    fun getPrice(): String? {
        // A promotion returns the intro price even when that price is null, so it never falls back
        // to the regular price.
        return if (isPromotion()) {
            newPlan?.googleSubscriptionData?.introPriceDisplay
        } else {
            // Otherwise the order is the store price, then the plan model's own price, then the
            // "free" string. For example, a null newPlan gives subs_free.
            if (newPlan?.googleSubscriptionData?.priceDisplay != null) {
                newPlan?.googleSubscriptionData?.priceDisplay
            } else {
                if (newPlan?.subscriptionPlanModel != null) {
                    newPlan?.subscriptionPlanModel?.priceDisplay
                } else {
                    getResString(R.string.subs_free)
                }
            }
        }
    }

    fun getDescription(): String {
        return when (newPlan?.subscriptionPlanModel?.tier) {
            Tier.BOOST -> getResString(R.string.upsell_choice_fragment_item_boost_subtitle)
            Tier.PRO -> getResString(R.string.upsell_choice_fragment_item_pro_subtitle)
            else -> getResString(R.string.upsell_choice_fragment_item_free_subtitle)
        }
    }

    fun getPriceDescription(): String? {
        return when (newPlan?.subscriptionPlanModel?.tier) {
            Tier.BOOST -> getResString(R.string.upsell_choice_fragment_item_boost_price)
            Tier.PRO -> getResString(R.string.upsell_choice_fragment_item_pro_price)
            else -> getResString(R.string.upsell_choice_fragment_item_free_price)
        }
    }

    fun getFeatures(): List<String> {
        // BOOST lists seven features, PRO six, and every other tier, including a missing plan, six
        // free-tier features.
        return when (newPlan?.subscriptionPlanModel?.tier) {
            Tier.BOOST -> {
                listOf(
                    getResString(R.string.upsell_choice_fragment_item_boost_feature_1),
                    getResString(R.string.upsell_choice_fragment_item_boost_feature_2),
                    getResString(R.string.upsell_choice_fragment_item_boost_feature_3),
                    getResString(R.string.upsell_choice_fragment_item_boost_feature_4),
                    getResString(R.string.upsell_choice_fragment_item_boost_feature_5),
                    getResString(R.string.upsell_choice_fragment_item_boost_feature_6),
                    getResString(R.string.upsell_choice_fragment_item_boost_feature_7)
                )
            }
            Tier.PRO -> {
                listOf(
                    getResString(R.string.upsell_choice_fragment_item_pro_feature_1),
                    getResString(R.string.upsell_choice_fragment_item_pro_feature_2),
                    getResString(R.string.upsell_choice_fragment_item_pro_feature_3),
                    getResString(R.string.upsell_choice_fragment_item_pro_feature_4),
                    getResString(R.string.upsell_choice_fragment_item_pro_feature_5),
                    getResString(R.string.upsell_choice_fragment_item_pro_feature_6)
                )
            }
            else -> {
                listOf(
                    getResString(R.string.upsell_choice_fragment_item_free_feature_1),
                    getResString(R.string.upsell_choice_fragment_item_free_feature_2),
                    getResString(R.string.upsell_choice_fragment_item_free_feature_3),
                    getResString(R.string.upsell_choice_fragment_item_free_feature_4),
                    getResString(R.string.upsell_choice_fragment_item_free_feature_5),
                    getResString(R.string.upsell_choice_fragment_item_free_feature_6)
                )
            }
        }
    }

    fun getUserTier(): Tier {
        // The user's tier comes from the nested currentPlan of the Subscription, defaulting to
        // FREE when either level is null.
        return currentPlan?.currentPlan?.tier ?: Tier.FREE
    }

    fun getTier(): Tier {
        return newPlan?.subscriptionPlanModel?.tier ?: Tier.FREE
    }

    fun isCurrent(): Boolean {
        // When both plans are missing, both sides are FREE, so the item counts as current.
        return getUserTier() == getTier()
    }

    fun isAlreadyDowngraded(): Boolean {
        // This is true whenever the current subscription has a validUntil value present.
        return currentPlan?.validUntil.exists()
    }

    fun canDowngrade(): Boolean {
        // Direction depends on the ordering of Tier.value; equal values make both canDowngrade and
        // canUpgrade false, matching isCurrent.
        return getUserTier().value > getTier().value
    }

    fun canUpgrade(): Boolean {
        return getUserTier().value < getTier().value
    }

    fun isBoostToFree(): Boolean {
        return getUserTier() == Tier.BOOST && getTier() == Tier.FREE
    }

    fun isProToBoost(): Boolean {
        return getUserTier() == Tier.PRO && getTier() == Tier.BOOST
    }

    fun isProToFree(): Boolean {
        return getUserTier() == Tier.PRO && getTier() == Tier.FREE
    }

    fun isPromotion(): Boolean {
        // Comparing with true treats a missing plan model as no offer.
        return newPlan?.subscriptionPlanModel?.hasIntroductoryOffer() == true &&
                hasIntroductoryOffer(upgradePromotion)
    }

    fun cardStrokeWidth(): Int {
        // The 2-unit stroke marks promoted cards; all other cards have no stroke.
        return if (isPromotion()) 2
        else
            0
    }

    fun getPromotionDurationDescription(): String {
        // The period description is formatted with the regular store price, not the intro price,
        // and uses an empty string when that price is missing.
        return String.format(
            getResString(R.string.upsell_choice_fragment_introductory_offer_period_description),
            newPlan?.googleSubscriptionData?.priceDisplay.orEmpty()
        )
    }
}
