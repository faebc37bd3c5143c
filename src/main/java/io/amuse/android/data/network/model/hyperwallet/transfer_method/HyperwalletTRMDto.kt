/*
 * Describes one transfer method as received in JSON: Gson fills each field from the snake_case key
 * in its SerializedName annotation, and the nested limits object becomes HyperwalletTRMLimitsDto.
 */
package io.amuse.android.data.network.model.hyperwallet.transfer_method

import com.google.gson.annotations.SerializedName
import io.amuse.android.domain.model.hyperwallet.transfer_method.HyperwalletTRMType
import io.amuse.android.domain.model.hyperwallet.transfer_method.HyperwalletUserSummaryStatus

data class HyperwalletTRMDto(
    @SerializedName("active") val active: Boolean,
    @SerializedName("external_id") val externalId: String,
    @SerializedName("payee_id") val payeeId: String,
    @SerializedName("limits_and_fee") val limitsAndFee: HyperwalletTRMLimitsDto,
    @SerializedName("status") val status: HyperwalletUserSummaryStatus,
    @SerializedName("type") val type: HyperwalletTRMType,
)
