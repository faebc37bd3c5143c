/*
 * Pairs a required destination token with a required offer id; neither may be null.
 */
package io.amuse.android.data.network.request_body.hyperwallet

import com.google.gson.annotations.SerializedName

data class HyperwalletWithdrawOfferBody(
    @SerializedName("destination_token")
    val destinationToken: String,
    @SerializedName("offer_id")
    val offerId: String,
)
