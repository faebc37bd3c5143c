/*
 * Summarizes a transfer method as parsed by Gson. Unlike HyperwalletTRMDto, its keys are
 * camelCase, its text fields are nullable, and its status uses HyperwalletTRMStatus rather than
 * HyperwalletUserSummaryStatus.
 */
package io.amuse.android.data.network.model.hyperwallet.transfer_method

import com.google.gson.annotations.SerializedName
import io.amuse.android.domain.model.hyperwallet.transfer_method.HyperwalletTRMStatus
import io.amuse.android.domain.model.hyperwallet.transfer_method.HyperwalletTRMType

data class HyperwalletTRMSummaryDto(
    @SerializedName("email") val email: String?,
    @SerializedName("token") val token: String?,
    @SerializedName("transferMethodCountry") val transferMethodCountry: String?,
    @SerializedName("transferMethodCurrency") val transferMethodCurrency: String?,
    @SerializedName("userToken") val userToken: String?,
    @SerializedName("status") val status: HyperwalletTRMStatus,
    @SerializedName("type") val type: HyperwalletTRMType,
)
