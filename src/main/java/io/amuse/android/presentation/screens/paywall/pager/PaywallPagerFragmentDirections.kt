/*
 * Builds the navigation action from the paywall pager to the tier disclaimer. The companion
 * factory wraps a PaywallPagerItem in a private NavDirections holder whose arguments Bundle stores
 * it under the key item. The private constructor leaves the factory as the only entry point.
 */
package io.amuse.android.presentation.screens.paywall.pager

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.amuse.android.R
import io.amuse.android.presentation.screens.paywall.pager.items.PaywallPagerItem
import java.io.Serializable

abstract class PaywallPagerFragmentDirections private constructor() {
    private data class ActionPaywallPagerFragmentToTierDisclaimer(
        val item: PaywallPagerItem
    ) : NavDirections {
        override val actionId: Int = R.id.action_paywallPagerFragment_to_tierDisclaimer

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The type check runs on each arguments read. Parcelable takes priority over
                // Serializable, and an item type implementing neither makes the getter throw
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(PaywallPagerItem::class.java)) {
                    result.putParcelable("item", this.item as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaywallPagerItem::class.java)) {
                    result.putSerializable("item", this.item as Serializable)
                } else {
                    throw UnsupportedOperationException(PaywallPagerItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        public fun
                actionPaywallPagerFragmentToTierDisclaimer(item: PaywallPagerItem): NavDirections =
                ActionPaywallPagerFragmentToTierDisclaimer(item)
    }
}
