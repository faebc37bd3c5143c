/*
 * Chooses Google Play billing when there is no subscription, no provider, or provider GOOGLE.
 */
@file:JvmName("SubscriptionModelKt")

package io.amuse.android.core.repository.api.model

fun SubscriptionModel?.shouldOpenNativeGooglePlayBillingFlow(): Boolean {
    return this == null || provider == null || provider == Provider.GOOGLE
}
