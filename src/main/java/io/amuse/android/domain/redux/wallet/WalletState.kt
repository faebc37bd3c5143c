package io.amuse.android.domain.redux.wallet

import io.amuse.android.domain.model.hyperwallet.PayeeData
import io.amuse.android.domain.model.hyperwallet.payee.HyperwalletPayeeStatus
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRM
import io.amuse.android.domain.model.wallet.Wallet
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOfferType
import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatement
import io.amuse.android.domain.model.wallet.summary.WalletMonthlyRoyalty
import io.amuse.android.domain.model.wallet.summary.WalletTransaction
import io.amuse.android.presentation.compose.screen.wallet.utils.WalletUtils
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Serializable snapshot of the wallet screen's data, built on a copy of the previous state. Its
 * defaults describe a fresh state: zero amounts, empty lists, and all three refresh flags set to
 * true. Clock.System.now() for latestUpdated runs each time an instance is built without that
 * argument.
 */
@Serializable
data class WalletState(
    val balance: Double = 0.0,
    val activeOfferRecoupPercentage: Double? = null,
    val activeOfferRecoupAmount: Double? = null,
    val activeOfferTotal: Double? = null,
    val totalOfferUserAmount: Double = 0.0,
    val totalOfferFeeAmount: Double = 0.0,
    val totalOfferAmount: Double = 0.0,
    val transactionSummaryWithdrawalTotal: Double = 0.0,
    val transactionSummaryRoyaltyTotal: Double = 0.0,
    val summaryTransactions: List<WalletTransaction> = emptyList(),
    val monthlyStatements: List<WalletMonthlyRoyalty> = emptyList(),
    val latestMonthWithStatements: WalletMonthlyStatement? = null,
    val isRefreshing: Boolean = true,
    val isPayeeRefreshing: Boolean = true,
    val isOtpDisabled: Boolean = false,
    val monthHistoryDetailIsRefreshing: Boolean = true,
    val detailsForSpecificMonthWithStatements: WalletMonthlyStatement? = null,
    val latestUpdated: Instant = Clock.System.now(),
    val canWithdraw: Boolean = false,
    val splitsCount: Int = 0,
    val hyperwalletAuthToken: String? = null,
    val hyperwalletAuthErrorUuid: String? = null,
    val hyperwalletAuthErrorMessage: String? = null,
    val userCountryHasHyperwallet: Boolean = false,
    val offerType: WalletFastForwardOfferType? = WalletFastForwardOfferType.NONE,
    val offerId: String? = null,
    val offerReminderCheckBox: Boolean = false,
    val hasPayee: Boolean = false,
    val payeeStatus: HyperwalletPayeeStatus? = HyperwalletPayeeStatus.NONE,
    val hasPayeeButMissingTransferMethod: Boolean = false,
    val hasTransferMethod: Boolean = false,
    val transferMethod: HyperwalletTRM? = null,
    val wallet: Wallet? = null,
    val payeeData: PayeeData? = null,
    val monthlyStatementReleases: List<WalletMonthlyStatement>? = null,
    val statement: WalletMonthlyStatement? = null,
) {

    // Depends only on whether a transfer method is stored, not on balance or payee status; those
    // are checked in isWithdrawEnabled.
    val isWithdrawVisible: Boolean
        get() = transferMethod != null

    // The setup button takes the withdraw button's place until a transfer method exists.
    val isSetupAccountVisible: Boolean
        get() = transferMethod == null

    // Only the LOCKED status counts, so a null payeeStatus or the default NONE leaves the payee
    // unlocked.
    val isPayeeLocked: Boolean
        get() = payeeStatus == HyperwalletPayeeStatus.LOCKED

    // Needs both flags, so hasPayeeButMissingTransferMethod set to true while hasPayee is false
    // still gives false.
    val isPayeeDetailsMissing: Boolean
        get() = hasPayee && hasPayeeButMissingTransferMethod

    // Either split or money is enough: splitsCount 0 with balance 0.0 gives false, while
    // splitsCount 0 with balance 0.01 gives true. A negative balance with no splits gives false.
    val isSetupAccountEnabled: Boolean
        get() = splitsCount > 0 || balance > 0

    // All three checks must pass. With no transfer method, the minimum limit falls back to 0, but
    // isWithdrawVisible is already false then, so the result is false whatever the amount.
    fun isWithdrawEnabled(amount: Double) =
        isWithdrawVisible && !WalletUtils.isWithdrawBalanceLow(
            amount,
            transferMethod?.minLimit ?: 0
        ) && payeeStatus != HyperwalletPayeeStatus.LOCKED
}
