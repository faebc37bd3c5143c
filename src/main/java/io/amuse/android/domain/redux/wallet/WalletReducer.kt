/*
 * Folds wallet actions into an immutable WalletState. One reducer lambda returns the state
 * unchanged for any action that is not a WalletAction; otherwise it picks a branch for the
 * action's subtype and returns a copy with the matching fields replaced. Most branches copy one or
 * two values from the action. SetWallet spreads a wallet's transaction summary and royalty advance
 * data across many flat fields, WalletPrepopulateAll reuses that branch by calling the reducer on
 * itself, and Clear resets everything to the default state.
 */
package io.amuse.android.domain.redux.wallet

import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOfferType
import org.reduxkotlin.Reducer

/**
 * Actions that are not WalletActions return the same state instance, so every action can be passed
 * through this reducer without effect.
 */
val walletReducer: Reducer<WalletState> = { state, action: Any ->
    if (action !is WalletAction) state
    else when (action) {
        is WalletAction.Refreshing -> {
            state.copy(isRefreshing = action.refreshing)
        }

        is WalletAction.PayeeRefreshing -> {
            state.copy(isPayeeRefreshing = action.refreshing)
        }

        is WalletAction.Clear -> {
            // Drops every field, including refresh flags and the Hyperwallet token, and returns a
            // default WalletState.
            WalletState()
        }

        is WalletAction.SetWallet -> {
            // With no royaltyAdvanceOffer, offerType becomes NONE, offerId becomes null and the
            // three offer totals become 0.0. With no royaltyAdvanceActive, the three active-offer
            // fields become null. The balance is stored both on its own and inside the wallet.
            state.copy(
                balance = action.wallet.transactionSummary.balance,
                wallet = action.wallet,
                summaryTransactions = action.wallet.transactionSummary.transactions,
                transactionSummaryWithdrawalTotal = action.wallet.transactionSummary.withdrawalTotal,
                transactionSummaryRoyaltyTotal = action.wallet.transactionSummary.royaltyTotal,
                offerType = action.wallet.royaltyAdvanceOffer?.offerType
                    ?: WalletFastForwardOfferType.NONE,
                offerId = action.wallet.royaltyAdvanceOffer?.id,
                activeOfferRecoupPercentage = action.wallet.royaltyAdvanceActive?.recoupPercentage,
                activeOfferRecoupAmount = action.wallet.royaltyAdvanceActive?.recoupAmount,
                activeOfferTotal = action.wallet.royaltyAdvanceActive?.total,
                totalOfferUserAmount = action.wallet.royaltyAdvanceOffer?.totalUserAmount ?: 0.0,
                totalOfferFeeAmount = action.wallet.royaltyAdvanceOffer?.totalFeeAmount ?: 0.0,
                totalOfferAmount = action.wallet.royaltyAdvanceOffer?.totalAmount ?: 0.0,
            )
        }

        is WalletAction.SetPreviousMonthsWithStatements -> {
            state.copy(
                monthlyStatementReleases = action.monthlyStatementReleases
            )
        }

        is WalletAction.SetLatestMonthWithStatement -> {
            state.copy(
                latestMonthWithStatements = action.latestMonthWithStatements
            )
        }

        is WalletAction.ExpandLatestMonthItem -> {
            // Flips expanded only for the item at clickedIndex. For example, clickedIndex 1 on [a,
            // b, c] changes b alone. An index outside the list changes nothing. If
            // latestMonthWithStatements is null, it stays null. A null statements list becomes an
            // empty list.
            state.copy(latestMonthWithStatements = state.latestMonthWithStatements?.copy(
                statements = state.latestMonthWithStatements?.statements?.mapIndexed { index, walletMonthlyStatementRelease ->
                    if (index == action.clickedIndex) {
                        walletMonthlyStatementRelease.copy(expanded = !walletMonthlyStatementRelease.expanded)
                    } else {
                        walletMonthlyStatementRelease
                    }
                } ?: emptyList()
            )

            )
        }

        is WalletAction.ExpandSpecificMonthItem -> {
            // Works like the latest-month toggle, but on the specific month's details. A null
            // details object stays null.
            state.copy(detailsForSpecificMonthWithStatements = state.detailsForSpecificMonthWithStatements?.copy(
                statements = state.detailsForSpecificMonthWithStatements?.statements?.mapIndexed { index, walletMonthlyStatementRelease ->
                    if (index == action.clickedIndex) {
                        walletMonthlyStatementRelease.copy(expanded = !walletMonthlyStatementRelease.expanded)
                    } else {
                        walletMonthlyStatementRelease
                    }
                } ?: emptyList()
            )

            )
        }

        is WalletAction.SetTransferMethod -> {
            // hasTransferMethod is set to true whenever this action arrives, whatever
            // transferMethod holds.
            state.copy(
                transferMethod = action.transferMethod,
                hasTransferMethod = true
            )
        }

        is WalletAction.SetPayeeData -> {
            state.copy(payeeData = action.payeeData)
        }

        is WalletAction.SetHasPayee -> {
            state.copy(hasPayee = action.hasPayee)
        }

        is WalletAction.SetPayeeStatus -> {
            state.copy(payeeStatus = action.payeeStatus)
        }

        is WalletAction.HasPayeeButMissingTransferMethod -> {
            state.copy(hasPayeeButMissingTransferMethod = action.hasPayeeButMissingTransferMethod)
        }

        is WalletAction.SpecificMonthlyStatement -> {
            state.copy(
                detailsForSpecificMonthWithStatements = action.specificMonthWithStatements,
            )
        }

        is WalletAction.SpecificMonthRefreshing -> {
            state.copy(monthHistoryDetailIsRefreshing = action.refreshing)
        }

        is WalletAction.LatestUpdated -> {
            state.copy(latestUpdated = action.timestamp)
        }

        is WalletAction.SetSplitsCount -> {
            state.copy(
                splitsCount = action.splitsCount
            )
        }

        is WalletAction.SetHyperWalletAuthResponse -> {
            // The token, error uuid and error message are replaced together from one action, so no
            // value from an earlier response survives.
            state.copy(
                hyperwalletAuthToken = action.authToken,
                hyperwalletAuthErrorUuid = action.uuid,
                hyperwalletAuthErrorMessage = action.errorMessage
            )
        }

        is WalletAction.UserCountryHasHyperwallet -> {
            state.copy(
                userCountryHasHyperwallet = action.userCountryHasHyperwallet
            )
        }

        is WalletAction.UpdateHyperwalletAuthToken -> {
            // Changes only the token and leaves the error uuid and message from the last auth
            // response in place.
            state.copy(hyperwalletAuthToken = action.token)
        }

        is WalletAction.WalletPrepopulateAll -> {
            // Runs the SetWallet branch first, then sets statement and monthlyStatements on its
            // result. A single dispatch therefore fills the wallet and statement fields together.
            walletReducer(state, WalletAction.SetWallet(action.wallet)).copy(
                statement = action.statement,
                monthlyStatements = action.allMonthsFiltered,
            )
        }

        is WalletAction.ToggleOfferReminderCheckbox -> {
            // Ignores any payload and inverts the current value, so two dispatches restore the
            // original setting.
            state.copy(
                offerReminderCheckBox = !(state.offerReminderCheckBox)
            )
        }

        else -> state
    }
}
