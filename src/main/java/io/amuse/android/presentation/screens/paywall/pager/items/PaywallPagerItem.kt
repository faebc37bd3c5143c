/*
 * Describes one tier card in the paywall pager and how it compares with the user's current tier.
 * The upgrade, downgrade and current-tier checks compare tiers by Tier's ordering and hold only on
 * the account paywall. getButtonText builds its label from those checks. A click hands the item
 * itself to the onTierSelected callback.
 */
package io.amuse.android.presentation.screens.paywall.pager.items

import android.os.Parcelable
import androidx.annotation.ColorRes
import io.amuse.android.R
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.presentation.screens.paywall.PaywallType
import io.amuse.android.util.getResString
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaywallPagerItem(
    private val paywallType: PaywallType = PaywallType.NONE,
    val tier: Tier = Tier.FREE,
    private val userTier: Tier = Tier.FREE,
    val googleProductId: String = "",
    val priceDisplay: String = getResString(
        R.string.upgrading_start_plan_lbl_price
    ),
    val period: String = getResString(R.string.upgrading_start_plan_lbl_price_description),
    private val onTierSelected: (PaywallPagerItem) -> Unit = {}
) : Parcelable {

    val colorRes: Int
        @ColorRes
        get() = tier.tierColor

    fun onItemClick() {
        onTierSelected(this)
    }

    fun isDowngrade(): Boolean {
        return isAccount() && tier < userTier
    }

    fun isUpgrade(): Boolean {
        return isAccount() && tier > userTier
    }

    fun isCurrentTier(): Boolean {
        return isAccount() && tier == userTier
    }

    // Upgrade is tested first, though the three checks exclude each other; on any paywall other
    // than ACCOUNT all three are false, so the tier's own button text is used.
    fun getButtonText(): Int {
        return when {
            isUpgrade() -> R.string.upgrade_tab_lbl_title
            isDowngrade() -> R.string.upgrading_btn_downgrade
            isCurrentTier() -> R.string.upgrading_lbl_current_tier
            else -> tier.tierButtonText
        }
    }

    // These transition checks ignore paywallType; for example, userTier BOOST with tier FREE
    // counts as a cancellation on any paywall.
    fun isCancellation() = isBoostToFree() || isProToFree()

    fun isProToFree() = userTier == Tier.PRO && tier == Tier.FREE
    fun isProToBoost() = userTier == Tier.PRO && tier == Tier.BOOST
    fun isBoostToFree() = userTier == Tier.BOOST && tier == Tier.FREE

    fun isSignup() = paywallType == PaywallType.SIGNUP
    fun isAccount() = paywallType == PaywallType.ACCOUNT
}
