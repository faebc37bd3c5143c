/*
 * Gson model of a transfer method's limits: the JSON keys min_amount, max_amount and fee map to
 * Double properties.
 */
package io.amuse.android.data.network.model.hyperwallet.transferMethod

import com.google.gson.annotations.SerializedName

data class HyperwalletTRMLimitsDto(
    @SerializedName("min_amount") val minAmount: Double,
    @SerializedName("max_amount") val maxAmount: Double,
    @SerializedName("fee") val fee: Double
)
