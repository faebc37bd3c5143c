/*
 * Ranks subscription tiers by an integer value, maps each tier to the upsell features it unlocks,
 * and gives a localized display name. Gson reads and writes a tier as its quoted number, and
 * valueOf finds one from a nullable Int.
 */
package io.amuse.android.core.repository.api.model

import com.google.gson.annotations.SerializedName
import io.amuse.android.R
import io.amuse.android.misc.getResString
import io.amuse.android.presentation.screens.upsell.UpsellFeature

enum class Tier(val value: Int) {
    /**
     * The serialized name "0" matches this tier's value 0, as for the other two tiers.
     */
    @SerializedName("0")
    FREE(0),

    @SerializedName("1")
    BOOST(1),

    @SerializedName("2")
    PRO(2);


    /**
     * FREE unlocks nothing, so hasFeature is false for every feature on FREE.
     */
    private val FREE_FEATURES = emptyList<UpsellFeature>()
    private val BOOST_FEATURES = listOf(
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
    private val PRO_FEATURES = listOf(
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

    /**
     * Picks this constant's list once, on first access.
     */
    val features: List<UpsellFeature> by lazy {
        when (this) {
            FREE -> FREE_FEATURES
            BOOST -> BOOST_FEATURES
            PRO -> PRO_FEATURES
        }
    }

    fun readableName(): String {
        return when (this) {
            FREE -> getResString(R.string.free)
            BOOST -> getResString(R.string.boost)
            PRO -> getResString(R.string.pro)
        }
    }

    fun hasFeature(feature: UpsellFeature): Boolean {
        return features.contains(feature)
    }

    val isUpgraded
        get(): Boolean {
            return this != FREE
        }

    /**
     * True only when this tier offers the feature and ranks above old. For example, old FREE (0)
     * and this PRO (2) with TEAMS gives true, but BOOST with TEAMS gives false.
     */
    fun checkIfUserCanUpgrade(old: Tier, feature: UpsellFeature): Boolean {
        return hasFeature(feature) && old.value < this.value
    }

    companion object {
        /**
         * Returns null when integer is null or matches no tier, such as 3.
         */
        fun valueOf(integer: Int?): Tier? {
            return values().find { it.value == integer }
        }
    }
}
