package io.amuse.android.domain.redux.subscription

/**
 * Where the subscription screen was opened from: an upgrade, an upsell of one feature, a plan
 * change, or sign-up.
 */
enum class SubscriptionReferenceType {
    Upgrade,
    Upsell,
    Change,
    Signup
}
