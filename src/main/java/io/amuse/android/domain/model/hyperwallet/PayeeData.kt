package io.amuse.android.domain.model.hyperwallet

import io.amuse.android.domain.model.americanState.AmericanState
import io.amuse.android.domain.model.hyperwallet.payee.HyperwalletPayee
import io.amuse.android.domain.model.hyperwallet.summary.HyperwalletSummary
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRM
import kotlinx.serialization.Serializable

/**
 * The user's Hyperwallet payee with the transfer methods set up for it.
 */
@Serializable
data class PayeeData(
    val payee: HyperwalletPayee?,
    val transferMethods: List<HyperwalletTRM>?,
    val summary: HyperwalletSummary? = null,
    val americanStates: List<AmericanState>? = null,
) {
    /**
     * The transfer method payouts go to: the active one, else the first.
     */
    fun transferMethod(): HyperwalletTRM? =
        transferMethods?.firstOrNull { it.active } ?: transferMethods?.firstOrNull()

    /**
     * A payee is set up but has no transfer method yet.
     */
    fun hasPayeeButMissingTRM(): Boolean = payee != null && transferMethod() == null
}
