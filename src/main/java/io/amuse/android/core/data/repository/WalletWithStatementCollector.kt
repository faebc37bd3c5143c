/*
 * Flow collector that pairs each upstream monthly statement with one fixed wallet and emits that
 * pair downstream, producing exactly one output per input.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.wallet.Wallet
import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatement
import kotlinx.coroutines.flow.FlowCollector

class WalletWithStatementCollector(
    private val downstream: FlowCollector<Any>,
    private val wallet: Wallet,
) : FlowCollector<Any> {
    /**
     * A value that is not a WalletMonthlyStatement throws ClassCastException before anything is
     * emitted.
     */
    override suspend fun emit(value: Any) {
        /* start of map */ val walletMonthlyStatement = value as WalletMonthlyStatement
        val walletWithStatement = wallet to walletMonthlyStatement

        /* simulate map */
        downstream.emit(walletWithStatement)
    }
}
