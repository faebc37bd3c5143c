/*
 * Defines the bus event that the disclaimer screen posts when a downgrade is confirmed, carrying
 * the chosen paywall item.
 */
package io.amuse.android.presentation.screens.account.tier

import io.amuse.android.presentation.screens.paywall.pager.items.PaywallPagerItem
import io.amuse.android.util.rx.BaseRxBusEvent

sealed class DowngradeEvent : BaseRxBusEvent() {
    data class OnDowngradeClicked(val item: PaywallPagerItem) : DowngradeEvent()
}
