/*
 * Holds the summary JSON body, read by Gson through the serialized keys, and turns it into the
 * domain HyperwalletSummary. The body has a payee profile and a wrapped list of transfer methods,
 * and each field is copied one to one. A missing profile stays null. The transfer-method wrapper
 * is always built, even when the payload has no methods.
 */
package io.amuse.android.data.network.model.hyperwallet.summary

import com.google.gson.annotations.SerializedName

import io.amuse.android.data.network.model.hyperwallet.transferMethod.HyperwalletPayeeSummaryDto
import io.amuse.android.domain.model.hyperwallet.summary.HyperwalletSummary
import io.amuse.android.domain.model.hyperwallet.summary.HyperwalletTRMSummary
import io.amuse.android.domain.model.hyperwallet.summary.HyperwalletTRMSummaryList
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletPayeeSummary

data class HyperwalletSummaryDto(
    @SerializedName("user_profile") val userProfile: HyperwalletPayeeSummaryDto?,
    @SerializedName("trms") val transferMethods: HyperwalletTRMSummaryListDto?,
) {
    /**
     * If "trms" or its "data" array is missing, the safe calls yield null and the result still
     * gets a HyperwalletTRMSummaryList that holds null rather than an empty list.
     */
    fun toDomain(): HyperwalletSummary {
        return HyperwalletSummary(
            userProfile = userProfile?.let {
                HyperwalletPayeeSummary(
                    email = it.email,
                    token = it.token,
                    country = it.country,
                    stateProvince = it.stateProvince,
                    userToken = it.userToken,
                    status = it.status,
                    type = it.type,
                )
            },
            transferMethods = HyperwalletTRMSummaryList(
                transferMethods?.data?.map { trm ->
                    HyperwalletTRMSummary(
                        token = trm.token,
                        country = trm.country,
                        stateProvince = trm.stateProvince,
                        status = trm.status,
                        type = trm.type,
                    )
                },
            ),
        )
    }
}
