package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.wallet.Wallet
import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatement
import io.amuse.android.domain.redux.wallet.WalletAction
import kotlinx.datetime.Clock

/**
 * Holds already loaded wallet data so it can be written into the store in one pass.
 */
internal class PrepopulateWalletStore(
    private val repository: WalletRepository,
    private val wallet: Wallet,
    private val walletMonthlyWithStatement: WalletMonthlyStatement?,
    private val otherMonthsExceptLatest: List<WalletMonthlyStatement>,
) {

    /**
     * Dispatches the wallet, the latest statement and the previous statements first, then the
     * timestamp, and clears the refreshing flag last, so refreshing ends only after the data
     * actions.
     */
    fun prepopulate() {
        with(repository) {
            dispatchWrapper.dispatch(WalletAction.SetWallet(wallet))
            // A null latest month is dispatched as is, without being replaced.
            dispatchWrapper.dispatch(WalletAction.SetLatestMonthWithStatement(walletMonthlyWithStatement))
            dispatchWrapper.dispatch(WalletAction.SetPreviousMonthsWithStatements(otherMonthsExceptLatest))
            // Falls back to the current time when the wallet has no lastUpdated value.
            dispatchWrapper.dispatch(WalletAction.LatestUpdated(wallet.lastUpdated ?: Clock.System.now()))
            dispatchWrapper.dispatch(WalletAction.Refreshing(false))
        }
    }
}
