package io.amuse.android.domain.model.hyperwallet.summary

import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRMType
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletUserSummaryStatus
import kotlinx.serialization.Serializable

/**
 * One transfer method of the payee; status and type are always set.
 */
@Serializable
data class HyperwalletTRMSummary(
    val token: String?,
    val country: String?,
    val stateProvince: String?,
    val status: HyperwalletUserSummaryStatus,
    val type: HyperwalletTRMType,
)
