/*
 * Defines three subscription tiers and derives, for each, its badge, colour, button and
 * description resources, its localized texts and the upsell features it unlocks. The numeric value
 * orders the tiers (FREE 0, BOOST 1, PRO 2), and checkIfUserCanUpgrade compares it. hasFeature
 * only checks whether a feature is in the tier's list. Each property is a when over every
 * constant, so a new tier needs a branch in each one.
 */
package io.amuse.android.domain.model.user

import com.google.gson.annotations.SerializedName
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import io.amuse.android.R
import io.amuse.android.presentation.screens.upsell.UpsellFeature
import io.amuse.android.util.getResString
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The server sends a tier as its number, "0" to "2", matching value; TierConverter stores value.
 */
@Serializable
enum class Tier(val value: Int) {
    @SerializedName("0") @SerialName("0")
    FREE(0),

    @SerializedName("1") @SerialName("1")
    BOOST(1),

    @SerializedName("2") @SerialName("2")
    PRO(2);

    /**
     * Any tier but FREE counts as upgraded, so both BOOST and PRO return true.
     */
    fun isUpgraded(): Boolean = this != FREE

    /**
     * The badge drawable shown for the tier.
     */
    val tierBadge: Int
        get() = when (this) {
            FREE -> R.drawable.ic_badge_start
            BOOST -> R.drawable.ic_badge_boost
            PRO -> R.drawable.ic_badge_pro
        }

    /**
     * The tier's colour on the paywall cards.
     */
    @get:ColorRes
    val tierColor: Int
        get() = when (this) {
            FREE -> R.color.freeSubscriptionBackgroundColor
            BOOST -> R.color.boostSubscriptionBackgroundColor
            PRO -> R.color.proSubscriptionBackgroundColor
        }

    /**
     * Returns a string resource id, not text; the caller resolves it.
     */
    @get:StringRes
    val tierButtonText: Int
        get() = when (this) {
            FREE -> R.string.pricing_plan_select_free
            BOOST -> R.string.pricing_plan_select_boost
            PRO -> R.string.pricing_plan_select_pro
        }

    /**
     * The tier's description on the paywall pager cards, as a string resource.
     */
    @get:StringRes
    val tierPagerDescription: Int
        get() = when (this) {
            FREE -> R.string.subscription_free_plan_description
            BOOST -> R.string.subscription_boost_plan_description
            PRO -> R.string.subscription_pro_plan_description
        }

    /**
     * Uses the same resources as tierPagerDescription, but resolves them to text through
     * getResString on every read.
     */
    val tierDescription: String
        get() = when (this) {
            FREE -> getResString(R.string.subscription_free_plan_description)
            BOOST -> getResString(R.string.subscription_boost_plan_description)
            PRO -> getResString(R.string.subscription_pro_plan_description)
        }

    /**
     * The feature texts are resolved on every access. None of the three lists shares a resource id
     * with another, so a tier's list does not include the lower tier's entries.
     */
    val tierFeaturesDescriptionList: List<String>
        get() = when (this) {
            BOOST -> listOf(
                getResString(R.string.subscription_plan_feature_unlimited_replace_releases),
                getResString(R.string.subscription_plan_feature_apple_music_store),
                getResString(R.string.subscription_plan_feature_social_stores),
                getResString(R.string.subscription_plan_feature_social_media),
                getResString(R.string.subscription_plan_feature_reserve),
                getResString(R.string.subscription_plan_feature_smartlinks),
                getResString(R.string.subscription_plan_feature_mp3)
            )
            PRO -> listOf(
                getResString(R.string.subscription_boost_plan_feature_wold_market),
                getResString(R.string.subscription_boost_plan_feature_release_scheduling),
                getResString(R.string.subscription_boost_plan_feature_advice_feature),
                getResString(R.string.subscription_boost_plan_feature_one_by_one),
                getResString(R.string.subscription_boost_plan_feature_send_files),
                getResString(R.string.subscription_boost_plan_feature_feedback)
            )
            FREE -> listOf(
                getResString(R.string.subscription_free_plan_feature_upload),
                getResString(R.string.subscription_free_plan_feature_user_pays),
                getResString(R.string.subscription_free_plan_feature_support),
                getResString(R.string.subscription_free_plan_feature_verification),
                getResString(R.string.subscription_free_plan_feature_stores),
                getResString(R.string.subscription_free_plan_feature_accounting)
            )
        }

    /**
     * The upsell features each tier includes.
     */
    val features: List<UpsellFeature>
        get() = when (this) {
            // FREE unlocks nothing, so hasFeature is false for every feature on FREE, and FREE is
            // never a target of checkIfUserCanUpgrade.
            FREE -> emptyList()
            BOOST -> listOf(
                UpsellFeature.PRO_TAB,
                UpsellFeature.SIGNUP_REMINDER,
                UpsellFeature.ALL_STORES,
                UpsellFeature.PURPOSED_RELEASE_DATE,
                UpsellFeature.FAST_LANE,
                UpsellFeature.YOUTUBE_MONETIZE,
                UpsellFeature.TIKTOK_START_TIME,
                UpsellFeature.COMMISSION_FEE_SPLITS,
                UpsellFeature.MULTIPLE_RELEASES
            )
            // PRO holds all nine BOOST features plus SIGNUP, CREATE_ARTIST, CREATE_RELEASE,
            // CUSTOM_LABEL and TEAMS.
            PRO -> listOf(
                UpsellFeature.SIGNUP,
                UpsellFeature.SIGNUP_REMINDER,
                UpsellFeature.PRO_TAB,
                UpsellFeature.CREATE_ARTIST,
                UpsellFeature.MULTIPLE_RELEASES,
                UpsellFeature.CREATE_RELEASE,
                UpsellFeature.CUSTOM_LABEL,
                UpsellFeature.PURPOSED_RELEASE_DATE,
                UpsellFeature.TIKTOK_START_TIME,
                UpsellFeature.ALL_STORES,
                UpsellFeature.YOUTUBE_MONETIZE,
                UpsellFeature.FAST_LANE,
                UpsellFeature.TEAMS,
                UpsellFeature.COMMISSION_FEE_SPLITS
            )
        }

    /**
     * features builds a new list on each call, and contains searches it in order. Example:
     * PRO.checkIfUserCanUpgrade(BOOST, TEAMS) is true, because PRO has TEAMS and 2 > 1.
     * BOOST.checkIfUserCanUpgrade(BOOST, FAST_LANE) is false, because 1 is not above 1.
     */
    fun hasFeature(feature: UpsellFeature): Boolean = features.contains(feature)

    /**
     * Needs both: this tier has the feature and ranks above currentTier.
     */
    fun checkIfUserCanUpgrade(currentTier: Tier, upsellFeature: UpsellFeature): Boolean =
        hasFeature(upsellFeature) && currentTier.value < value

    /**
     * Gives the localized tier name from the free, boost and pro strings, read again at each call.
     */
    fun readableName(): String {
        return when (this) {
            FREE -> getResString(R.string.free)
            BOOST -> getResString(R.string.boost)
            PRO -> getResString(R.string.pro)
        }
    }
}
