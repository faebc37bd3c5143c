/*
 * Builds the state of the monthly statement screen. loadTransactionsForMonth combines release
 * metadata with that month's royalties and maps them into one WalletMonthlyStatement. handleResult
 * then writes it to the bindable title and subtitle and to the single adapter. applySchedulers
 * supplies the threading and the base class's onSubscribe, onSuccess and onError callbacks.
 */
package io.amuse.android.presentation.screens.wallet.monthly

import android.app.Application
import androidx.databinding.Bindable
import io.amuse.android.BR
import io.amuse.android.domain.interactors.wallet.GetMonthlyStatementUseCase
import io.amuse.android.domain.interactors.wallet.GetWalletReleaseMetadataUseCase
import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatement
import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatementMapper
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.wallet.monthly.adapter.MonthlyStatementReleaseAdapter
import io.amuse.android.presentation.screens.wallet.monthly.items.MonthlyStatementReleaseItem
import io.amuse.android.presentation.screens.wallet.utils.WalletUtils
import io.amuse.android.util.extension.applySchedulers
import io.reactivex.Observable
import kotlin.properties.Delegates

class MonthlyStatementViewModel(
    application: Application,
    private val getMonthlyStatement: GetMonthlyStatementUseCase,
    private val getWalletReleaseMetadata: GetWalletReleaseMetadataUseCase
) : BaseViewModel(application) {

    /**
     * There is only one adapter instance, and the view binds to it. It starts empty, and only
     * handleResult fills it.
     */
    val adapter: MonthlyStatementReleaseAdapter = MonthlyStatementReleaseAdapter(ArrayList())

    private val walletUIMapper: WalletMonthlyStatementMapper = WalletMonthlyStatementMapper()

    // Data binding id of the title property
    @get:Bindable
    var title: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.title)
    }

    // Data binding id of the subtitle property
    @get:Bindable
    var subtitle: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.subtitle)
    }

    /**
     * Replaces the whole screen contents with one statement: header text first, then the release
     * rows.
     */
    private fun handleResult(statement: WalletMonthlyStatement) {
        // Clearing comes first because combineLatest can emit again. Without it, the rows from
        // each emission would pile up.
        adapter.removeAll()
        title = WalletUtils.formatDate(date = statement.date)
        subtitle = WalletUtils.formatAmount(input = statement.amount)

        // Rows run from the largest amount down. For example, amounts 5, 20 and 12 are shown as
        // 20, 12, 5.
        statement.statements.sortedByDescending { it.amount }.forEach {
            adapter.addItem(MonthlyStatementReleaseItem(monthlyStatement = it))
        }
    }

    fun loadTransactionsForMonth(month: String) {
        // combineLatest waits until both sources have emitted at least once. After that it maps
        // again whenever either source emits, pairing the new value with the other source's latest
        // value.
        Observable.combineLatest(getWalletReleaseMetadata.execute(false), getMonthlyStatement.execute(month)) { t1, t2 ->
            walletUIMapper.toMonthlyStatement(releases = t1, monthRoyalties = t2)
        }
            .compose(applySchedulers(onSubscribe, onSuccess, onError))
            .subscribe(object : BaseObserver<WalletMonthlyStatement>() {
                // Every emission goes through handleResult, so the latest combined statement
                // always replaces the previous one.
                override fun onNext(data: WalletMonthlyStatement) {
                    handleResult(statement = data)
                }
            })
    }
}
