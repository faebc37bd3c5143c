/*
 * Rx bus event announcing that the subscription changed.
 */
package io.amuse.android.presentation.screens.paywall.pager

import io.amuse.android.util.rx.BaseRxBusEvent

sealed class PaywallPagerGlobalEvent : BaseRxBusEvent() {
    object SubscriptionChanged : PaywallPagerGlobalEvent()
}
