/*
 * Describes a payee summary used for transfer methods, read from JSON through Gson key names; no
 * conversion to domain or cache models is defined here.
 */
package io.amuse.android.data.network.model.hyperwallet.transferMethod

import com.google.gson.annotations.SerializedName

import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRMType
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletUserSummaryStatus

/**
 * Only status is declared non-null; every other key may be absent or null, and stateProvince and
 * userToken use camelCase keys.
 */
data class HyperwalletPayeeSummaryDto(

    @SerializedName("email")
    val email: String?,

    @SerializedName("token")
    val token: String?,

    @SerializedName("country")
    val country: String?,

    @SerializedName("stateProvince")
    val stateProvince: String?,

    @SerializedName("userToken")
    val userToken: String?,

    @SerializedName("status")
    val status: HyperwalletUserSummaryStatus,

    @SerializedName("type")
    val type: HyperwalletTRMType?
)
