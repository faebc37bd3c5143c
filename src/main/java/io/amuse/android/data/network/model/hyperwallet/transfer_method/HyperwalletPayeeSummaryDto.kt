/*
 * Network form of a Hyperwallet payee summary; Gson fills each field from the JSON key named in
 * its SerializedName. Status and type are typed with domain enums, and only status is declared
 * non-null.
 */
package io.amuse.android.data.network.model.hyperwallet.transfer_method

import com.google.gson.annotations.SerializedName
import io.amuse.android.domain.model.hyperwallet.transfer_method.HyperwalletTRMType
import io.amuse.android.domain.model.hyperwallet.transfer_method.HyperwalletUserSummaryStatus

data class HyperwalletPayeeSummaryDto(
    @SerializedName("email") val email: String?,
    @SerializedName("token") val token: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("stateProvince") val stateProvince: String?,
    @SerializedName("userToken") val userToken: String?,
    @SerializedName("status") val status: HyperwalletUserSummaryStatus,
    @SerializedName("type") val type: HyperwalletTRMType?,
)
