/*
 * Summary of a Hyperwallet payee: email, tokens, country and state, status and type.
 */
package io.amuse.android.domain.model.hyperwallet.transferMethod

import kotlinx.serialization.Serializable

/**
 * Only status is non-null.
 */
@Serializable
data class HyperwalletPayeeSummary(
    val email: String?,
    val token: String?,
    val country: String?,
    val stateProvince: String?,
    val userToken: String?,
    val status: HyperwalletUserSummaryStatus,
    val type: HyperwalletTRMType?
)
