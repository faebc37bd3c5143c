/*
 * Builds a placeholder monthly statement dated now, with a zero amount and randomly generated
 * releases, and dispatches it as the specific monthly statement.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatement
import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatementRelease
import io.amuse.android.domain.redux.wallet.WalletAction
import kotlinx.datetime.Clock

internal class GenerateMonthlyStatementPlaceholder(
    private val repository: WalletRepository,
) {
    @Suppress("MagicNumber")
    suspend fun run() {
        val dispatch = repository.dispatchWrapper.dispatch
        val now = Clock.System.now()
        // The range 0..10 is inclusive, so this makes eleven releases. Each one is seeded with a
        // random number from 0 to 9,999,999, passed as a string.
        val randomAmount = (0..10).map {
            WalletMonthlyStatementRelease.generateRandom(
                defaultRandom = (0..9_999_999).random().toString(),
            )
        }
        val statement = WalletMonthlyStatement(
            date = now,
            label = "Placeholder",
            amount = 0.0,
            displayAmount = "$0",
            statements = randomAmount,
        )
        dispatch(WalletAction.SpecificMonthlyStatement(statement))
    }
}
