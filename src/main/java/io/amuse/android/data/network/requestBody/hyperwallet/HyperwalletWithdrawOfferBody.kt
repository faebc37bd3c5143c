/*
 * Withdraw-offer request body; Gson writes its fields under the destination_token and offer_id
 * keys.
 */
package io.amuse.android.data.network.requestBody.hyperwallet

import com.google.gson.annotations.SerializedName

data class HyperwalletWithdrawOfferBody(
    @SerializedName("destination_token") private val destinationToken: String,
    @SerializedName("offer_id") private val offerId: String,
)
