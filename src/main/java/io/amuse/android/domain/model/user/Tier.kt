package io.amuse.android.domain.model.user

import com.google.gson.annotations.SerializedName
import io.amuse.android.R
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

    fun readableName(): String {
        return when (this) {
            FREE -> getResString(R.string.free)
            BOOST -> getResString(R.string.boost)
            PRO -> getResString(R.string.pro)
        }
    }
}
