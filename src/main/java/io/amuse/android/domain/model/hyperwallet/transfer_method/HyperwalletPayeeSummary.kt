/*
 * Summarizes a payee with every field nullable except status, which uses
 * HyperwalletUserSummaryStatus, not HyperwalletTRMStatus.
 */
package io.amuse.android.domain.model.hyperwallet.transfer_method

data class HyperwalletPayeeSummary(
    val email: String?,
    val token: String?,
    val country: String?,
    val stateProvince: String?,
    val userToken: String?,
    val status: HyperwalletUserSummaryStatus,
    val type: HyperwalletTRMType?
)
