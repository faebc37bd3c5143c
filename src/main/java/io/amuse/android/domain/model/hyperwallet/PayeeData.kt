package io.amuse.android.domain.model.hyperwallet

import io.amuse.android.domain.model.americanState.AmericanState
import io.amuse.android.domain.model.hyperwallet.payee.HyperwalletPayee
import io.amuse.android.domain.model.hyperwallet.summary.HyperwalletSummary
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRM
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRMType
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The user's Hyperwallet payee with the transfer methods set up for it.
 */
@Serializable
data class PayeeData(
    val payee: HyperwalletPayee?,
    val transferMethods: List<HyperwalletTRM>?,
    var summary: HyperwalletSummary? = null,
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

    /**
     * Set by the American-state screen when the updated state needs the transfer method set up
     * again; not part of the payee's data.
     */
    @Transient
    var forceNewTransferMethod: Boolean = false

    /**
     * There is a transfer method payouts can go to.
     */
    fun hasTransferMethod(): Boolean = transferMethod() != null

    /**
     * The summary's active transfer method, else the payout one, is a bank account.
     */
    fun isBankAccount(): Boolean =
        (summary?.getActiveTransferMethod()?.type ?: transferMethod()?.type) == HyperwalletTRMType.BANK_ACCOUNT

    /**
     * The payee's profile is in the US and its state is none of the known American state codes.
     */
    fun payeeHasInvalidAmericanState(): Boolean =
        isInvalidAmericanState(summary?.userProfile?.country, summary?.userProfile?.stateProvince)

    /**
     * The active transfer method is in the US and its state is none of the known American state
     * codes.
     */
    fun transferMethodHasInvalidAmericanState(): Boolean {
        val trm = summary?.getActiveTransferMethod()
        return isInvalidAmericanState(trm?.country, trm?.stateProvince)
    }

    /**
     * Only a US address is checked, and only against a loaded state list.
     */
    private fun isInvalidAmericanState(country: String?, state: String?): Boolean {
        if (!country.equals("US", ignoreCase = true)) return false
        val codes = americanStates?.takeIf { it.isNotEmpty() }?.map { it.code } ?: return false
        return codes.none { it.equals(state, ignoreCase = true) }
    }
}
