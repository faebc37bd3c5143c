/*
 * Carries the country, plan, payment details and return URL for a subscription request body.
 */
package io.amuse.android.core.repository.api.model

data class SubscriptionBodyModel (
    val country: String,
    val plan: Long,
    val paymentDetails: PaymentDetailsBody,
    val returnUrl: String
)
