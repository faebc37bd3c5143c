/*
 * Builds the wallet screen's lazy list in this order: a last-updated row, the offer, the balance
 * or recoup card, transaction history, the latest month's statement, a history header with earlier
 * months, and a royalty total. Most inputs arrive as Compose State handles, and several sections
 * share the same isRefreshing state. Some sections get values read while the list is built; others
 * get the State itself and read it later. User actions leave the list only through the single
 * dispatch function, as WalletAction values.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRM
import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatement
import io.amuse.android.presentation.compose.screen.wallet.component.balanceOrRecoupItem
import io.amuse.android.presentation.compose.screen.wallet.component.offerItem
import io.amuse.android.presentation.compose.screen.wallet.component.walletMonthM3
import io.amuse.android.domain.redux.wallet.WalletAction

/**
 * Implements the LazyListScope content lambda, so an instance can be passed wherever a lazy list
 * expects its content block.
 */
internal class WalletScreenM3LazyColumnContent(
    private val hasWarnings: Boolean,
    private val dispatch: (WalletAction) -> Unit,
    private val canClick: Boolean,
    private val termsOfUseUrl: String,
    private val latestUpdatedState: State<LatestUpdated>,
    private val offerTypeState: State<WalletOfferType>,
    private val offerAmountState: State<WalletOfferAmount>,
    private val isRefreshingState: State<Boolean>,
    private val isPayeeRefreshingState: State<Boolean>,
    private val balanceState: State<Double>,
    private val splitsCountState: State<Int>,
    private val transferMethodState: State<HyperwalletTRM>,
    private val hasPayeeConfiguredTransferMethodState: State<Boolean>,
    private val activeOfferTotalState: State<Double?>,
    private val activeOfferRecoupPercentageState: State<Double?>,
    private val activeOfferRecoupAmountInCentsState: State<Double?>,
    private val transferMethodExternalIdState: State<String>,
    private val hasPayeeButMissingTransferMethodState: State<Boolean>,
    private val userCountryHasHyperwalletState: State<Boolean>,
    private val transactionHistorySumTotalState: State<String>,
    private val latestMonthWithStatementsState: State<WalletMonthlyStatement?>,
    private val previousMonthsWithStatementsState: State<List<WalletMonthlyStatement>>,
    private val royaltyTotalState: State<String>,
) : LazyListScope.() -> Unit {

    /**
     * Sections are emitted in a fixed order, which is the order they appear on screen. The two
     * month sections are emitted only when their data exists.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun invoke(listScope: LazyListScope): Unit = with(listScope) {
        // Passes the State itself rather than its value, so the timestamp is read inside the
        // item's composable.
        item(key = "last-updated") {
            LastUpdatedContent(latestUpdatedState)
        }
        // The offer fades while either the wallet data or the payee data is refreshing, and
        // margins are applied only when there are no warnings.
        offerItem(
            offerType = offerTypeState.value,
            offerAmount = offerAmountState.value,
            shouldFadeOffer = isRefreshingState.value || isPayeeRefreshingState.value,
            shouldApplyMargins = hasWarnings.not(),
            dispatch = dispatch,
        )
        // Both actions capture State handles, so the external id, balance and payee flags are read
        // when the user clicks, not when the list is built.
        balanceOrRecoupItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 16.dp,
                    start = 16.dp,
                    end = 16.dp,
                ),
            hasWarnings = hasWarnings.not(),
            balance = balanceState.value,
            isRefreshing = isRefreshingState.value,
            isPayeeRefreshing = isPayeeRefreshingState.value,
            transferMethod = transferMethodState.value,
            splitsCount = splitsCountState.value,
            hasPayeeConfiguredTransferMethod = hasPayeeConfiguredTransferMethodState.value,
            canClick = canClick,
            termsOfUseUrl = termsOfUseUrl,
            activeOfferTotal = activeOfferTotalState.value,
            activeOfferRecoupPercentage = activeOfferRecoupPercentageState.value,
            activeOfferRecoupAmountInCents = activeOfferRecoupAmountInCentsState.value,
            transferMethodExternalIdAction = {
                dispatch(
                    TransferMethodExternalIdRequested(transferMethodExternalIdState.value, balanceState.value),
                )
            },
            payeeMissingTransferMethodAction = {
                maybeAddPayeeMissingTransferMethodDialog(
                    dispatch = dispatch,
                    hasPayeeButMissingTransferMethodState = hasPayeeButMissingTransferMethodState,
                    userCountryHasHyperwalletState = userCountryHasHyperwalletState,
                )
            },
        )
        // A fixed key keeps this row's identity stable across rebuilds of the list.
        item(key = "transaction-history") {
            TransactionHistoryContent(
                hasWarnings = hasWarnings,
                dispatch = dispatch,
                transactionHistorySumTotalState = transactionHistorySumTotalState,
                isRefreshingState = isRefreshingState,
            )
        }
        // Skipped entirely when there is no latest statement. Tapping it dispatches OpenMonth
        // carrying the warning flag.
        latestMonthWithStatementsState.value?.also { walletMonthlyStatement ->
            walletMonthM3(
                modifier = Modifier,
                monthlyStatement = walletMonthlyStatement,
                isRefreshing = isRefreshingState.value,
                monthAction = {
                    dispatch(OpenMonth(hasWarnings))
                },
            )
        }
        // The history header and the rows below it appear together only when at least one earlier
        // month exists, so an empty list shows no orphan header.
        if (previousMonthsWithStatementsState.value.isNotEmpty()) {
            item(
                key = "history",
                content = {
                    HistoryHeader()
                },
            )
            // These rows take no key, so the lazy list tracks them by their position in
            // previousMonths.
            val previousMonths = previousMonthsWithStatementsState.value
            itemsIndexed(
                items = previousMonths,
            ) { _, walletMonth ->
                PreviousMonthContent(
                    monthlyStatement = walletMonth,
                    hasWarnings = hasWarnings,
                    dispatch = dispatch,
                    isRefreshingState = isRefreshingState,
                )
            }
        }
        // The royalty total is always the last item and has no key, so it is identified by its
        // position.
        item {
            RoyaltyTotalContent(royaltyTotalState, isRefreshingState)
        }
    }
}
