/*
 * Screen-local events: upgrading or downgrading a tier item, and selecting either a paid tier by
 * Google product id or the free tier.
 */
package io.amuse.android.presentation.screens.paywall.pager

import io.amuse.android.presentation.screens.paywall.pager.items.PaywallPagerItem

sealed class PaywallPagerLocalEvent {
    data class OnUpgrade(val item: PaywallPagerItem) : PaywallPagerLocalEvent()
    data class OnDowngrade(val item: PaywallPagerItem) : PaywallPagerLocalEvent()
    data class OnPaidTierSelected(val googleProductId: String) : PaywallPagerLocalEvent()
    object OnFreeTierSelected : PaywallPagerLocalEvent()
}
