/*
 * Serializable summary of a payee profile and its transfer methods; the null defaults let either
 * field be missing when decoding.
 */
package io.amuse.android.domain.model.hyperwallet.summary

import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletPayeeSummary
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletUserSummaryStatus
import kotlinx.serialization.Serializable

@Serializable
data class HyperwalletSummary(
    val userProfile: HyperwalletPayeeSummary? = null,
    val transferMethods: HyperwalletTRMSummaryList? = null
) {
    /**
     * Returns the first ACTIVATED method in list order, or null when transferMethods or its data
     * is absent or nothing is activated.
     */
    fun getActiveTransferMethod(): HyperwalletTRMSummary? =
        transferMethods?.data?.firstOrNull { it.status == HyperwalletUserSummaryStatus.ACTIVATED }
}
