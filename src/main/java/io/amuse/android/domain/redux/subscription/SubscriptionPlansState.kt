package io.amuse.android.domain.redux.subscription

import kotlinx.serialization.Serializable

/**
 * Loading state of one source of subscription plans shown on the subscription screen.
 */
@Serializable
enum class SubscriptionPlansState {
    Loading,
    Success,
    Failure,
}
