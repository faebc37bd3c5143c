/*
 * Fetches one month's wallet transactions for the session user, maps them to the domain model and
 * emits only that month's royalty entry from the summary.
 */
package io.amuse.android.domain.interactors.wallet

import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.wallet.WalletDtoMapper
import io.amuse.android.domain.model.wallet.summary.WalletMonthlyRoyalty
import io.amuse.android.domain.redux.AppState
import io.reactivex.Observable
import org.reduxkotlin.TypedStore

class GetMonthlyStatementUseCase(
    private val apiService: ApiService,
    private val walletDtoMapper: WalletDtoMapper,
    private val store: TypedStore<*, *>
) {

    fun execute(month: String): Observable<WalletMonthlyRoyalty> {
        // A null userId in the session state makes !! throw before any request is sent.
        val userId = (store.state as AppState).userSessionState.userId!!
        // The filter drops results with no royalty entry labelled with this month, so the stream
        // may complete without emitting; if several entries match, the first one is taken.
        return apiService.getTransactionsForMonth(userId, month)
            .map { walletDtoMapper.toDomainModel(it) }
            .filter { it.transactionSummary.royaltiesMonthly.any { it.label == month } }
            .map { it.transactionSummary.royaltiesMonthly.first { it.label == month } }
    }

}
