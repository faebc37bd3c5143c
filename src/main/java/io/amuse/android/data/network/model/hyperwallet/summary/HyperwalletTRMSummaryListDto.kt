/*
 * Wraps the transfer-method array under the "data" key, which may be absent.
 */
package io.amuse.android.data.network.model.hyperwallet.summary

import com.google.gson.annotations.SerializedName

data class HyperwalletTRMSummaryListDto(
    @SerializedName("data") val data: List<HyperwalletTRMSummaryDto>?
)
