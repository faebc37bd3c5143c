/*
 * Withdraw request body; Gson writes the token under the destination_token key.
 */
package io.amuse.android.data.network.requestBody.hyperwallet

import com.google.gson.annotations.SerializedName

data class HyperwalletWithdrawBody(
    @SerializedName("destination_token") private val destinationToken: String,
)
