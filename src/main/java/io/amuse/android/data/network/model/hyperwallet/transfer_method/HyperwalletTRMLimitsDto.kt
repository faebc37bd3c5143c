/*
 * Holds the minimum amount, maximum amount and fee of a transfer method as Double values.
 */
package io.amuse.android.data.network.model.hyperwallet.transfer_method

import com.google.gson.annotations.SerializedName

data class HyperwalletTRMLimitsDto(
    @SerializedName("min_amount") val minAmount: Double,
    @SerializedName("max_amount") val maxAmount: Double,
    @SerializedName("fee") val fee: Double,
)
