/*
 * Describes one transfer method as it appears in the "trms" data array; token has no annotation,
 * so Gson matches it by its own field name "token".
 */
package io.amuse.android.data.network.model.hyperwallet.summary

import com.google.gson.annotations.SerializedName

import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRMType
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletUserSummaryStatus

data class HyperwalletTRMSummaryDto(
    val token: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("stateProvince") val stateProvince: String?,
    @SerializedName("status") val status: HyperwalletUserSummaryStatus,
    @SerializedName("type") val type: HyperwalletTRMType,
)
