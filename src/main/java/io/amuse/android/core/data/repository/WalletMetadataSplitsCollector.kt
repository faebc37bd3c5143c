/*
 * Turns each list of releases into a monthly statement for one royalty period. It first reports to
 * the store how many releases have splits. It then asks the repository for per-release statements
 * and wraps them under the royalty's totals.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.wallet.metadata.WalletMetadataRelease
import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatement
import io.amuse.android.domain.model.wallet.summary.WalletMonthlyRoyalty
import io.amuse.android.domain.redux.wallet.WalletAction
import io.amuse.android.presentation.compose.screen.wallet.utils.WalletUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

// Publishes the split count on the main thread, then emits the monthly statement built from the releases.
class WalletMetadataSplitsCollector(
    private val collector: FlowCollector<WalletMonthlyStatement?>,
    private val repository: WalletRepository,
    private val royalty: WalletMonthlyRoyalty?
) :
    FlowCollector<List<WalletMetadataRelease>> {
    override suspend fun emit(value: List<WalletMetadataRelease>) {
        // withContext suspends until the dispatch on Main finishes, so the count reaches the store
        // before the statement is emitted. For example, with 3 releases of which 2 have splits, it
        // dispatches 2.
        withContext(Dispatchers.Main) {
            repository.dispatchWrapper.dispatch(
                WalletAction.SetSplitsCount(
                    value.filter { metaData -> metaData.hasSplits() }
                        .count()
                )
            )
        }
        // Largest amounts come first: for example, 5, 12 and 8 become 12, 8, 5.
        val summaryAmounts =
            repository.getMonthlyStatements(royalty, value).sortedByDescending { it.amount }

        collector.emit(
            royalty?.let {
                WalletMonthlyStatement(
                    date = it.startDate,
                    label = it.label,
                    amount = it.royaltyTotal,
                    displayAmount = WalletUtils.formatAmount(it.royaltyTotal),
                    summaryAmounts
                )
            }

        )
    }
}
