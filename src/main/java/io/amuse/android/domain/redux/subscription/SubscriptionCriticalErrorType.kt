package io.amuse.android.domain.redux.subscription

import kotlinx.serialization.Serializable

/**
 * Errors that keep the subscription screen from showing plans; Nothing means none.
 */
@Serializable
enum class SubscriptionCriticalErrorType {
    Nothing,
    CouldNotConnect,
    CouldNotFetchCurrentSubscription,
    CouldNotFetchGoogleProducts,
    CouldNotFetchSubscriptionTemplates,
}
