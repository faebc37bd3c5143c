/*
 * Declares every wallet action as one closed family of immutable values, each also typed as
 * BaseAction and PrintableAction. Most subclasses only carry one value, such as a flag, a count,
 * an index, a statement or a token, while the data objects carry nothing and match by type alone.
 * Since the parent is sealed, code can branch over these actions with an exhaustive when.
 */
package io.amuse.android.domain.redux.wallet

import io.amuse.android.data.network.requestBody.hyperwallet.HyperwalletTRMBody
import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.model.hyperwallet.PayeeData
import io.amuse.android.domain.model.hyperwallet.payee.HyperwalletPayeeStatus
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRM
import io.amuse.android.domain.model.wallet.Wallet
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOfferType
import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatement
import io.amuse.android.domain.model.wallet.summary.WalletMonthlyRoyalty
import kotlinx.datetime.Instant

/**
 * Every subtype must be declared here, so a when over WalletAction with no else branch fails to
 * compile once a new action is added until that branch is handled.
 */
sealed class WalletAction : BaseAction, PrintableAction {
    /**
     * As a data object its toString prints just "Clear", and every reference is the same single
     * instance.
     */
    data object Clear : WalletAction()

    data class SetWallet(val wallet: Wallet) : WalletAction()

    data class SetSplitsCount(val splitsCount: Int) : WalletAction()

    data class SetHasPayee(val hasPayee: Boolean) : WalletAction()

    data class Refreshing(val refreshing: Boolean) : WalletAction()

    data class SpecificMonthRefreshing(val refreshing: Boolean) : WalletAction()

    data class PayeeRefreshing(val refreshing: Boolean) : WalletAction()

    /**
     * The index is passed on unchecked, so nothing here stops a negative or out-of-range value.
     */
    data class ExpandLatestMonthItem(val clickedIndex: Int) : WalletAction()

    data class ExpandSpecificMonthItem(val clickedIndex: Int) : WalletAction()

    data class LatestUpdated(val timestamp: Instant) : WalletAction()

    /**
     * Null is a valid payload here, unlike SpecificMonthlyStatement, which requires a statement.
     */
    data class SetLatestMonthWithStatement(val latestMonthWithStatements: WalletMonthlyStatement?) : WalletAction()

    data class SpecificMonthlyStatement(val specificMonthWithStatements: WalletMonthlyStatement) : WalletAction()

    data class SetPreviousMonthsWithStatements(val monthlyStatementReleases: List<WalletMonthlyStatement>) : WalletAction()

    data class HasPayeeButMissingTransferMethod(val hasPayeeButMissingTransferMethod: Boolean) : WalletAction()

    data class UserCountryHasHyperwallet(val userCountryHasHyperwallet: Boolean) : WalletAction()

    /**
     * yearMonth is a free String; no format is checked by this class.
     */
    data class FetchSpecificMonthlyStatement(val yearMonth: String) : WalletAction()

    data class SetPayeeStatus(val payeeStatus : HyperwalletPayeeStatus) : WalletAction()

    data object Refresh : WalletAction()

    data object RefreshingData : WalletAction()

    data class GatherHyperwalletSetupInformation(val token: String) : WalletAction()

    data class UpdateWalletHasPrivacyNoticeToShow(val showPrivacyNotice: Boolean) : WalletAction()

    data class UpdateHyperwalletAuthToken(val token: String) : WalletAction()

    data object GetWalletFastForwardHistory : WalletAction()

    /**
     * Puts a wallet, the statement shown and the other months into the state in one step.
     */
    data class WalletPrepopulateAll(
        val wallet: Wallet,
        val statement: WalletMonthlyStatement?,
        val allMonthsFiltered: List<WalletMonthlyRoyalty>,
    ) : WalletAction()

    data class CreateTransferMethod(val body : HyperwalletTRMBody) : WalletAction()

    /**
     * balance is private, so other code cannot read it, yet it still counts in equals, hashCode
     * and toString; the other four fields may be null.
     */
    data class WithdrawOfferClicked(
        private val balance: Double,
        val offerId: String?,
        val offerType: WalletFastForwardOfferType?,
        val amount: Double?,
        val transferMethodExternalId: String?,
    ) : WalletAction()

    data class OnSetupAccountClicked(val hasPayeeButMissingTrm: Boolean, val userCountryHasHyperwallet: Boolean) : WalletAction()
    data object TriggerHyperwalletAuth : WalletAction()

    /**
     * Only authToken has to be given, and even it may be null; uuid and errorMessage default to
     * null when omitted.
     */
    data class SetHyperWalletAuthResponse(
        val authToken: String?,
        val uuid: String? = null,
        val errorMessage: String? = null,
    ): WalletAction()

    /**
     * Declared as a plain object, not a data object, so its toString is the default one rather
     * than the bare name.
     */
    object ToggleOfferReminderCheckbox : WalletAction()

    data class SetTransferMethod(val transferMethod: HyperwalletTRM): WalletAction()

    data class SetPayeeData(val payeeData: PayeeData) : WalletAction()
}
