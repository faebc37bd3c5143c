package io.amuse.android.domain.model.subscription

/**
 * No subscription, no provider and a Google Play subscription all take the native Google Play
 * billing flow; a subscription bought elsewhere does not.
 */
@JvmName("shouldOpenNativeGooglePlayBillingFlowOf")
fun shouldOpenNativeGooglePlayBillingFlow(subscription: Subscription?): Boolean =
    subscription.shouldOpenNativeGooglePlayBillingFlow()

fun Subscription?.shouldOpenNativeGooglePlayBillingFlow(): Boolean =
    this == null || provider == null || provider == SubscriptionProvider.NONE || provider == SubscriptionProvider.GOOGLE
