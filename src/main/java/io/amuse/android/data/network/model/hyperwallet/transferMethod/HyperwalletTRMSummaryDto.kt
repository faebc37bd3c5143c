/*
 * Gson model of a transfer-method summary. The five text fields are nullable, while status and
 * type are declared with the domain's own types, so they are deserialized straight into those
 * types.
 */
package io.amuse.android.data.network.model.hyperwallet.transferMethod

import com.google.gson.annotations.SerializedName

import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRMStatus
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRMType

data class HyperwalletTRMSummaryDto(
    @SerializedName("email")
    val email: String?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("transferMethodCountry")
    val transferMethodCountry: String?,
    @SerializedName("transferMethodCurrency")
    val transferMethodCurrency: String?,
    @SerializedName("userToken")
    val userToken: String?,
    @SerializedName("status")
    val status: HyperwalletTRMStatus,
    @SerializedName("type")
    val type: HyperwalletTRMType
)
