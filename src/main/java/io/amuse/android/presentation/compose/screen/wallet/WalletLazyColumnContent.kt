/*
 * Builds the wallet screen's lazy list. Invoking the object with a LazyListScope appends, in
 * order, the offer, the balance or recoup item, the last-updated box, the transaction-history
 * summary, the latest month, an optional history header with one row per earlier month, and the
 * royalty split text. Screen data arrives as State holders. Every click becomes a WalletAction
 * handed to the dispatcher. The plain hasWarnings flag switches off availability and the withdraw
 * and setup options throughout.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.amuse.android.R
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRM
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardActiveOffer
import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatement
import io.amuse.android.presentation.compose.screen.wallet.component.HistoryItem
import io.amuse.android.presentation.compose.screen.wallet.component.balanceOrRecoupItem
import io.amuse.android.presentation.compose.screen.wallet.component.offerItem
import io.amuse.android.presentation.compose.screen.wallet.component.walletMonth
import io.amuse.android.presentation.compose.AmuseTheme
import io.amuse.android.domain.redux.wallet.WalletAction
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOffer

/**
 * hasWarnings and termsOfUseUrl are fixed at construction, while each State field is read through
 * .value only when invoke or an item runs, so a changed warning state needs a new instance but
 * changed State values do not.
 */
internal class WalletLazyColumnContent(
    private val dispatcher: (WalletAction) -> Unit,
    private val hasWarnings: Boolean,
    private val termsOfUseUrl: String,
    private val offer: State<WalletFastForwardOffer?>,
    private val payeeData: State<HyperwalletUser?>,
    private val transferMethodExternalId: State<String?>,
    private val balance: State<Double>,
    private val isRefreshing: State<Boolean>,
    private val isPayeeRefreshing: State<Boolean>,
    private val splitsCount: State<Int>,
    private val transferMethod: State<HyperwalletTRM?>,
    private val canWithdraw: State<Boolean>,
    private val showWithdraw: State<Boolean>,
    private val canSetupAccount: State<Boolean>,
    private val showSetupAccount: State<Boolean>,
    private val activeOffer: State<WalletFastForwardActiveOffer?>,
    private val userCountryHasHyperwallet: State<Boolean?>,
    private val latestUpdated: State<LocalDateTime?>,
    private val transactionHistorySumTotal: State<MoneyAmount?>,
    private val latestMonthWithStatements: State<WalletMonthlyStatement?>,
    private val previousMonthsWithStatements: State<List<WalletMonthlyStatement>>,
    private val royaltyTotal: State<WalletReportRoyaltyTotal?>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // These values are read once, when the builder runs; loading is true if either the wallet
        // or the payee refresh is in progress, and the Double balance is narrowed to Float.
        lazyListScope.offerItem(
            offer = offer.value,
            recipient = payeeData.value,
            transferMethod = transferMethodExternalId.value,
            balance = balance.value.toFloat(),
            isLoading = isRefreshing.value || isPayeeRefreshing.value,
            dispatcher = dispatcher,
        )
        // Each withdraw and setup flag is ANDed with !hasWarnings, so with warnings all four are
        // false whatever their State holds; the click lambdas below read their State only when
        // invoked, so they act on current values.
        lazyListScope.balanceOrRecoupItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            isAvailable = !hasWarnings,
            balance = balance.value,
            isLoading = isRefreshing.value,
            isPayeeLoading = isPayeeRefreshing.value,
            transferMethod = transferMethod.value,
            splits = splitsCount.value,
            canWithdraw = canWithdraw.value and !hasWarnings,
            showWithdraw = showWithdraw.value and !hasWarnings,
            canSetupAccount = canSetupAccount.value and !hasWarnings,
            showSetupAccount = showSetupAccount.value and !hasWarnings,
            termsOfUseUrl = termsOfUseUrl,
            activeOffer = activeOffer.value,
            onTransferMethodClicked = {
                when (val externalId = transferMethodExternalId.value) {
                    // A null id dispatches AddTransferMethodClicked; any non-null id is sent with
                    // the balance read at click time, so a balance of 12.5 goes out as amount
                    // 12.5.
                    null -> dispatcher.invoke(WalletAction.AddTransferMethodClicked)
                    else -> dispatcher.invoke(
                        WalletAction.TransferMethodClicked(
                            transferMethodId = externalId,
                            amount = balance.value,
                        ),
                    )
                }
            },
            onPayeeTransferClicked = {
                when (payeeData.value == null || userCountryHasHyperwallet.value == false) {
                    // userCountryHasHyperwallet is nullable and compared with == false, so only an
                    // explicit false or a missing payee selects CreatePayeeClicked; with payee
                    // data present and the flag null or true, PayeeAccountClicked is sent.
                    true -> dispatcher.invoke(WalletAction.CreatePayeeClicked)
                    false -> dispatcher.invoke(
                        WalletAction.PayeeAccountClicked,
                    )
                }
            },
        )
        // State reads inside an item lambda happen while that item composes, so the box follows
        // refresh and update-time changes by itself.
        lazyListScope.item(
            key = "last-updated",
        ) {
            LastUpdateDateBox(
                isLoading = isRefreshing.value,
                lastUpdated = latestUpdated.value,
            )
        }
        lazyListScope.item(
            key = "transaction-history",
        ) {
            // remember keyed on dispatcher keeps one click lambda across recompositions and
            // rebuilds it only when a different dispatcher is passed.
            WalletQuarter(
                transactionHistoryExists = !hasWarnings,
                onClick = remember(dispatcher) { { dispatcher(WalletAction.TransactionHistoryClicked) } },
                total = transactionHistorySumTotal.value,
                loading = isRefreshing.value,
            )
        }
        // The latest month is added only when present; its click is still dispatched while
        // warnings exist, carrying clickable as !hasWarnings instead of being suppressed.
        latestMonthWithStatements.value?.let {
            lazyListScope.walletMonth(
                modifier = Modifier,
                monthModel = it,
                loading = isRefreshing.value,
                onClick = { selectedMonth ->
                    dispatcher(
                        WalletAction.MonthClicked(
                            selectedMonth = selectedMonth,
                            clickable = !hasWarnings,
                        ),
                    )
                },
            )
        }
        // An empty list of earlier months adds neither the header nor any rows, so the header
        // never appears without rows.
        previousMonthsWithStatements.value.also {
            if (it.isNotEmpty()) {
                lazyListScope.item(
                    key = "history",
                ) {
                    Text(
                        text = stringResource(R.string.wallet_history).uppercase(),
                        style = AmuseTheme.typography.labelLarge.copy(
                            color = AmuseColors.LightInk.copy(alpha = 0.6f),
                        ),
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                            )
                            .fillMaxWidth()
                            .padding(vertical = 8.dp),
                    )
                }
                // Rows are keyed by their index as a string, so identity follows position rather
                // than the statement: inserting a month at the front moves every key onto a
                // different statement.
                lazyListScope.itemsIndexed(
                    items = it,
                    key = { index, _ -> index.toString() },
                ) { _, model ->
                    HistoryItem(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                        isAvailable = !hasWarnings,
                        date = model.displayDate,
                        amount = model.displayAmount,
                        loading = isRefreshing.value,
                        onClick = remember(dispatcher, model) {
                            {
                                // This click never checks hasWarnings and dispatches
                                // HistoryItemClick with the row's model; the lambda is rebuilt
                                // when dispatcher or model changes.
                                dispatcher.invoke(
                                    WalletAction.HistoryItemClick(model),
                                )
                            }
                        },
                    )
                }
            }
        }
        // Added last and without a key, so its identity comes from its position; it is shown
        // whether or not warnings exist.
        lazyListScope.item {
            RoyaltySplitText(
                royaltyTotal = royaltyTotal.value,
                isLoading = isRefreshing.value,
                modifier = Modifier
                    .padding(horizontal = 16.dp),
            )
        }
    }
}
