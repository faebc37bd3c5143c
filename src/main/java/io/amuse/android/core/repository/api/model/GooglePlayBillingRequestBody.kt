/*
 * Carries a subscription id and purchase token, which Gson writes under the snake_case keys from
 * @SerializedName.
 */
package io.amuse.android.core.repository.api.model

import com.google.gson.annotations.SerializedName

data class GooglePlayBillingRequestBody(
    @SerializedName("google_subscription_id")
    private val googleSubscriptionId: String,
    @SerializedName("purchase_token")
    private val purchaseToken: String
)
