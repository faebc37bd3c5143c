/*
 * Summarizes a transfer method: its token, country and currency strings are nullable, but status
 * and type are required.
 */
package io.amuse.android.domain.model.hyperwallet.transfer_method

data class HyperwalletTRMSummary(
    val email: String?,
    val token: String?,
    val transferMethodCountry: String?,
    val transferMethodCurrency: String?,
    val userToken: String?,
    val status: HyperwalletTRMStatus,
    val type: HyperwalletTRMType
)
