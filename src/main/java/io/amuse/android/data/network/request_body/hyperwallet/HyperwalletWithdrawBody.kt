/*
 * Wraps one required destination token for a withdrawal request.
 */
package io.amuse.android.data.network.request_body.hyperwallet

import com.google.gson.annotations.SerializedName

data class HyperwalletWithdrawBody(
    @SerializedName("destination_token")
    val destinationToken: String,
)
