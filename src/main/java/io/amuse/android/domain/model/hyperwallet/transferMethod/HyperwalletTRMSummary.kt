/*
 * Holds one transfer method's summary: nullable identifiers, country, currency and email, plus a
 * required status and type.
 */
package io.amuse.android.domain.model.hyperwallet.transferMethod

data class HyperwalletTRMSummary(
    val email: String?,
    val token: String?,
    val transferMethodCountry: String?,
    val transferMethodCurrency: String?,
    val userToken: String?,
    val status: HyperwalletTRMStatus,
    val type: HyperwalletTRMType,
)
