/*
 * Composes the wallet's header cards and monthly statement list from the values passed in, and
 * turns clicks into wallet and navigation actions on the given dispatcher. The advance-offer card
 * reads the balance from the store itself. The default header chooses between withdrawing and
 * account setup from its flags and the payee's transfer method. The statement list expands the
 * latest month item by item and lists earlier months, each of which fetches its statement and then
 * opens a detail screen.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.model.hyperwallet.PayeeData
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardActiveOffer
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOffer
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOfferType
import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatement
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.wallet.WalletAction
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.screen.wallet.component.BalanceCard
import io.amuse.android.presentation.compose.screen.wallet.component.HistoryItem
import io.amuse.android.presentation.compose.screen.wallet.component.RecoupCard
import io.amuse.android.presentation.compose.screen.wallet.component.WalletMonthlyStatementExpandingItemM3
import io.amuse.android.presentation.compose.screen.wallet.component.offer.OfferCardM3
import io.amuse.android.presentation.screens.wallet.utils.WalletUtils
import kotlin.math.abs
import kotlinx.datetime.Instant
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.compose.rememberStore

/**
 * The wallet header while a royalty advance is offered: the offer and a button that opens the
 * offer screen.
 */
@Composable
fun WalletOfferedHeaderCard(
    offer: WalletFastForwardOffer?,
    payeeData: PayeeData,
    hasWarning: Boolean,
    dispatch: Dispatcher,
) {
    // A null offer composes nothing.
    val offerValue = offer ?: return
    // The offer adds the wallet balance, taken without its sign, to the advance, as the offer
    // screen does.
    val walletBalance = abs(rememberStore<AppState>().state.walletState.balance)
    // Example: a balance of -120.5 and a totalUserAmount of 500 give a total of 620.5, a balance
    // of 120.5 and an offer amount of 500, each formatted by WalletUtils.formatAmount. hasAccount
    // holds whenever the payee has a transfer method.
    OfferCardM3(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        totalAmount = WalletUtils.formatAmount(walletBalance + offerValue.totalUserAmount),
        balance = WalletUtils.formatAmount(walletBalance),
        hasAccount = payeeData.transferMethod() != null,
        offerType = offerValue.offerType,
        offerAmount = WalletUtils.formatAmount(offerValue.totalUserAmount),
        offerFee = WalletUtils.formatAmount(offerValue.totalFeeAmount),
        // The offer screen itself leads on to the reminders or to account setup.
        onButtonClick = { dispatch(NavigationAction.Navigate("wallet_offer")) },
    )
}

/**
 * The wallet header while a royalty advance is being recouped.
 */
@Composable
fun WalletFastForwardActiveCard(
    royaltyAdvanceActive: WalletFastForwardActiveOffer?,
    dispatch: Dispatcher,
) {
    // The card is always enabled and never loading. A null active offer is passed on unchanged.
    RecoupCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        offer = royaltyAdvanceActive,
        enabled = true,
        isLoading = false,
    )
}

/**
 * The default wallet header: balance with its withdraw or setup button, lifetime royalties and
 * withdrawals, and when the data was last updated.
 */
@Composable
fun WalletHeaderCard(
    balance: Double,
    royaltyTotal: String,
    withdrawTotal: String,
    payeeData: PayeeData,
    canWithdraw: Boolean,
    canSetupAccount: Boolean,
    lastUpdated: Instant,
    isVisible: Boolean,
    hasWarning: Boolean,
    pluralStringResource: Int,
    dispatch: Dispatcher,
    showWithdraw: Boolean,
    showSetupAccount: Boolean,
    userCountryHasHyperwallet: Boolean,
    dashboardType: Int,
) {
    // Read once, so the card shows the same transfer method that the click handler checks.
    val transferMethod = payeeData.transferMethod()
    Column(modifier = Modifier.fillMaxWidth()) {
        // The card is enabled only while it is visible and has no warning.
        BalanceCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            balance = balance,
            enabled = isVisible && !hasWarning,
            isLoading = false,
            transferMethod = transferMethod,
            splitsCount = dashboardType,
            canWithdraw = canWithdraw,
            showWithdraw = showWithdraw,
            canSetupAccount = canSetupAccount,
            showSetupAccount = showSetupAccount,
            buttonClick = {
                if (showWithdraw && canWithdraw && transferMethod != null) {
                    // Withdraw takes precedence and needs all three: shown, allowed and a transfer
                    // method. It withdraws the full balance with no offer, so the offer id and
                    // amount are null and the type is NONE.
                    dispatch(
                        WalletAction.WithdrawOfferClicked(
                            balance = balance,
                            offerId = null,
                            offerType = WalletFastForwardOfferType.NONE,
                            amount = null,
                            transferMethodExternalId = transferMethod.externalId,
                        )
                    )
                } else if (showSetupAccount && canSetupAccount) {
                    // Otherwise setup runs when it is shown and allowed. It reports whether a
                    // payee exists but lacks a transfer method. When neither branch applies, the
                    // click does nothing.
                    dispatch(
                        WalletAction.OnSetupAccountClicked(
                            hasPayeeButMissingTrm = payeeData.payee != null && transferMethod == null,
                            userCountryHasHyperwallet = userCountryHasHyperwallet,
                        )
                    )
                }
            },
        )
        // Lifetime earnings is display only: it is disabled and has no click handler.
        HistoryItem(
            modifier = Modifier.fillMaxWidth(),
            enabled = false,
            title = stringResource(R.string.amuse_app_wallet_lifetime_earnings_x),
            subtitle = royaltyTotal,
            isLoading = false,
        )
        // The subtitle shows the withdrawal total, and the row opens the transaction history
        // screen.
        HistoryItem(
            modifier = Modifier.fillMaxWidth(),
            enabled = true,
            title = stringResource(R.string.amuse_app_wallet_transaction_history_title),
            subtitle = withdrawTotal,
            isLoading = false,
            click = { dispatch(NavigationAction.Navigate("wallet_transaction_history")) },
        )
        // The last-updated instant reaches WalletUtils.fromTimeStamp as epoch milliseconds.
        LastUpdatedComponent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            lastUpdatedText = WalletUtils.fromTimeStamp(lastUpdated.toEpochMilliseconds()),
            isLoading = false,
        )
    }
}

/**
 * The heading of the monthly totals of a splits account.
 */
@Composable
fun MonthlyTotals(
    splitsAccountType: Boolean,
    stringFormatter: (Instant) -> String,
    lastUpdated: Instant,
) {
    // Accounts that are not splits accounts get no heading at all.
    if (!splitsAccountType) return
    Text(
        modifier = Modifier.padding(vertical = 8.dp),
        text = stringFormatter(lastUpdated),
        style = amuseTypography().body2.copy(color = MixTapeColors.onSurfaceMuted2),
    )
}

/**
 * The latest month's releases, expandable to their tracks, followed by the earlier months; a
 * month opens its detail screen.
 */
@Composable
fun MonthlyStatementList(
    statements: List<WalletMonthlyStatement>?,
    latestMonth: WalletMonthlyStatement?,
    payeeData: PayeeData,
    pendingCardVisible: Boolean,
    onlyShowMostRecentStatements: Boolean,
    showPeopleWithAccess: Boolean,
    showDatePickerDialogs: Boolean,
    hasWarning: Boolean,
    dispatch: Dispatcher,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The latest month is a heading of its label and amount, followed by one expanding item
        // per release. An expand click dispatches the clicked index, so the record of which item
        // is open lives in the store rather than here.
        latestMonth?.let { month ->
            Text(
                modifier = Modifier.padding(16.dp),
                text = "${month.label} ${month.displayAmount}",
                style = amuseTypography().subtitle1,
            )
            month.statements.forEachIndexed { index, release ->
                WalletMonthlyStatementExpandingItemM3(index, release, false) { clickedIndex ->
                    dispatch(WalletAction.ExpandLatestMonthItem(clickedIndex))
                }
            }
        }
        // Earlier months are left out when only the most recent statements are wanted. A null list
        // counts as empty. The month labelled like the latest one is dropped so it is not shown
        // twice. With no latest month, labels are compared against null.
        if (!onlyShowMostRecentStatements) {
            // Each click dispatches the fetch for that month before the navigation, so the request
            // goes out before the detail screen is opened.
            statements.orEmpty()
                .filter { it.label != latestMonth?.label }
                .forEach { month ->
                    HistoryItem(
                        modifier = Modifier.fillMaxWidth(),
                        enabled = true,
                        title = month.label,
                        subtitle = month.displayAmount,
                        isLoading = false,
                        click = {
                            dispatch(WalletAction.FetchSpecificMonthlyStatement(month.label))
                            dispatch(NavigationAction.Navigate("wallet_month_detail"))
                        },
                    )
                }
        }
    }
}
