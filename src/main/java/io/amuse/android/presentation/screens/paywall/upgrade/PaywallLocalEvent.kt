/*
 * Paywall signals for a subscription change or a failed subscription fetch.
 */
package io.amuse.android.presentation.screens.paywall.upgrade

sealed class PaywallLocalEvent {
    object SubscriptionChanged : PaywallLocalEvent()
    object FailedToFetchSubscriptions : PaywallLocalEvent()
}
