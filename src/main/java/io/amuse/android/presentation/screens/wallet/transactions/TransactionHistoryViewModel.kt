/*
 * Loads the wallet's transactions and keeps the list adapter in step with them. Loading starts as
 * soon as the model is built. Each result replaces the whole list rather than merging into it, so
 * a repeat load never leaves duplicate rows.
 */
package io.amuse.android.presentation.screens.wallet.transactions

import android.app.Application
import androidx.hilt.lifecycle.ViewModelInject
import io.amuse.android.domain.interactors.wallet.GetWalletTransactionsUseCase
import io.amuse.android.domain.model.wallet.summary.WalletSummary
import io.amuse.android.domain.model.wallet.summary.WalletTransaction
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.wallet.transactions.adapter.TransactionHistoryAdapter
import io.amuse.android.presentation.screens.wallet.transactions.items.TransactionHistoryItem
import io.amuse.android.util.extension.applySchedulers

class TransactionHistoryViewModel @ViewModelInject constructor(
    application: Application,
    private val getWalletTransactions: GetWalletTransactionsUseCase
) : BaseViewModel(application) {

    /**
     * Held by the view model, so it outlives the fragment's views. It starts empty with no
     * callback, and only this class can replace it.
     */
    var adapter = TransactionHistoryAdapter(arrayListOf(), null)
        private set

    /**
     * The refresh flag goes to the use case unchanged. The summary from the stream is reduced to
     * its transaction list before it reaches handleResult.
     */
    fun loadData(refresh: Boolean = false) {
        getWalletTransactions.execute(refresh)
            .compose(applySchedulers(onSubscribe, onSuccess, onError))
            .map {
                it.transactionSummary
            }
            .subscribe(object : BaseObserver<WalletSummary>() {
                override fun onNext(summary: WalletSummary) {
                    handleResult(summary.transactions)
                }
            })
    }

    private fun handleResult(transactionHistory: List<WalletTransaction>) {
        adapter.removeAll()
        transactionHistory.map(::TransactionHistoryItem)
            .forEach(adapter::addItem)
    }

    init {
        loadData()
    }
}
