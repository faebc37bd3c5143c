package io.amuse.android.domain.redux.subscription

import kotlinx.serialization.Serializable

/**
 * The sources of subscription plans whose loading state the subscription screen tracks.
 */
@Serializable
enum class SubscriptionViewType {
    GoogleBilling,
    Templates,
    RemoteApi,
}
