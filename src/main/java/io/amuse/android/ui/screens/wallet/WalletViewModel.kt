/*
 * Loads wallet data for the wallet screen and publishes it as LiveData. On construction it zips
 * the transaction overview with release metadata keyed by release id, then maps the result into
 * balance, current and past monthly statements, lifetime earnings and withdrawal history. Single
 * past months are fetched on demand and cached by month. A withdrawal reports its outcome through
 * the observable result field. Each Rx chain runs on the io scheduler, delivers on the main
 * thread, toggles its own loading flag and is registered with addSubscription.
 */
package io.amuse.android.ui.screens.wallet

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import io.amuse.android.R
import io.amuse.android.core.repository.ReleaseRepository
import io.amuse.android.core.repository.UserRepository
import io.amuse.android.core.repository.api.HttpObserver
import io.amuse.android.core.repository.api.model.WalletMetadataModel
import io.amuse.android.core.repository.api.model.WalletModel
import io.amuse.android.core.repository.ui.WalletMapper
import io.amuse.android.core.repository.ui.WalletUIModels.MonthlyStatement
import io.amuse.android.core.repository.ui.WalletUIModels.TransactionHistory
import io.amuse.android.util.getResString
import io.amuse.android.misc.setUpdate
import io.amuse.android.ui.base.BaseViewModel
import io.amuse.android.ui.custom.views.wallet.WalletBalanceView
import io.amuse.android.util.extensions.toFieldErrors
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import okhttp3.ResponseBody

class WalletViewModel(
    private val userRepository: UserRepository,
    private val releaseRepository: ReleaseRepository
) : BaseViewModel() {

    private val uiMapper = WalletMapper()

    val currentMonthlyStatement = MutableLiveData<MonthlyStatement>()
    val lifetimeEarnings = MutableLiveData(0.0)

    val historyMonthlyStatementsPreview = MutableLiveData<List<MonthlyStatement>>()

    /**
     * Keyed by the month string passed to loadTransactionsForMonth; entries are added or replaced
     * there and are not removed in this class.
     */
    val historyMonthlyStatements = MutableLiveData(
        HashMap<String, MonthlyStatement>() // month, MonthlyStatement
    )

    val balanceData = MutableLiveData<WalletBalanceView.BalanceData>()
    val withdrawHistory = MutableLiveData<TransactionHistory>()

    val isLoading = MutableLiveData(false)
    val isWithdrawLoading = MutableLiveData(false)
    val isLoadingSingleMonth = MutableLiveData(false)

    /**
     * Holds the latest withdrawal outcome, with a message on failure.
     */
    val result = ObservableField<Result?>()

    /**
     * Evaluated once at construction, so it stays the same for this view model's life even if a
     * token is stored later.
     */
    val isFirstTimeWithdraw = !userRepository.hasHyperWalletToken()

    init {
        // Loading starts before any observer attaches; LiveData keeps the last value, so later
        // observers still receive it.
        loadTransactions()
    }

    fun loadTransactions(refresh: Boolean = false) {
        // The refresh flag goes to both cached sources, the overview here and the release metadata
        // below.
        val transactions = userRepository.getTransactionsOverviewCached(refresh)

        // zip emits only after both sources have emitted, and it pairs their emissions by
        // position.
        val observable = Observable.zip(
            transactions,
            getReleaseMetadataObservableAsMap(refresh),
            { summary, releases ->
                TransactionData(
                    summary.transactionSummary,
                    summary.royaltyAdvanceOffer,
                    summary.royaltyAdvanceActive,
                    releases
                )
            }
        )

        val observer = HttpObserver<TransactionData>()

        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Runs after observeOn, so setting .value directly on the LiveData happens on the
                // main thread.
                parseTransactionData(it)
            }
            .doOnSubscribe {
                isLoading.value = true
            }
            .doOnTerminate {
                // doOnTerminate fires on completion or error but not on disposal.
                isLoading.value = false
            }
            .subscribe(observer)

        addSubscription(observer)
    }

    private fun parseTransactionData(it: TransactionData) {
        // A pending offer takes priority over an active offer; the plain balance is used only when
        // neither is present.
        balanceData.value = when {
            it.offer != null -> uiMapper.toBalanceOfferData(it.summary, it.offer)
            it.activeOffer != null -> uiMapper.toBalanceActiveOfferData(it.activeOffer)
            else -> uiMapper.toBalanceData(it.summary)
        }

        // The first monthly entry is treated as the current month and the rest as history; with
        // three entries, index 0 is current and indices 1 and 2 are previous.
        val royaltiesMonthly = it.summary.royaltiesMonthly
        val current = royaltiesMonthly.firstOrNull()
        val previous = mutableListOf<WalletModel.MonthlyRoyalty>().apply {
            royaltiesMonthly.forEachIndexed { idx, royalty ->
                if (idx > 0)
                    add(royalty)
            }
        }

        // On an empty list, current is null and previous is empty, so both statement LiveData
        // values keep their earlier values.
        current?.let { royalty ->
            currentMonthlyStatement.value = uiMapper.toMonthlyStatement(it.releases, royalty)
        }

        if (previous.isNotEmpty()) {
            historyMonthlyStatementsPreview.value =
                uiMapper.toMonthlyStatements(it.releases, previous)
        }

        lifetimeEarnings.value = it.summary.royaltyTotal
        withdrawHistory.value = uiMapper.toTransactionHistory(it.summary)
    }

    fun loadTransactionsForMonth(month: String) {
        // combineLatest emits once both sources have emitted and again whenever either re-emits,
        // so each metadata emission produces a new statement for the month.
        val observable: Observable<MonthlyStatement> = Observable.combineLatest(
            getReleaseMetadataObservableAsMap(),
            userRepository.getMonthlyTransactions(month),

            BiFunction { metadata, monthlyRoyalties ->
                uiMapper.toMonthlyStatement(metadata, monthlyRoyalties)
            }
        )

        val observer = HttpObserver<MonthlyStatement>()

        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Mutates the existing map in place, then posts it so observers are told of the
                // change; postValue dispatches later, unlike the direct .value writes elsewhere.
                val value = historyMonthlyStatements.value ?: HashMap()
                value[month] = it

                historyMonthlyStatements.postValue(value)
            }
            .doOnSubscribe {
                isLoadingSingleMonth.value = true
            }
            .doOnTerminate {
                isLoadingSingleMonth.value = false
            }
            .subscribe(observer)

        addSubscription(observer)
    }

    fun requestWithdraw() {
        val observable = userRepository.requestWithdraw()

        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                isWithdrawLoading.value = true
            }
            .doOnTerminate {
                isWithdrawLoading.value = false
            }
            .subscribe(createWithdrawObserver().also { addSubscription(it) })
    }

    private fun createWithdrawObserver(): HttpObserver<WalletModel.Response> {
        return object : HttpObserver<WalletModel.Response>() {
            override fun onException(reason: HttpObserver.ExceptionReason) {
                // Result.FAILURE is a single enum instance, so the message set here replaces any
                // earlier one.
                result.setUpdate(Result.FAILURE.apply { message = reason.error.getResString() })
            }

            override fun onFailure(code: Int, body: ResponseBody?) {
                val nonSpecificErrorMessage = R.string.withdraw_error_unknown.getResString()
                // Field errors are read only for HTTP 400; every other code gets the generic
                // message.
                val errorMessage = when (code) {
                    HttpURLConnection.HTTP_BAD_REQUEST -> {
                        val fieldErrors = body?.toFieldErrors()

                        // The first key present wins; a body with both postal_code and error shows
                        // the postal_code text.
                        when {
                            fieldErrors?.hasField("royalty_advance_offer_id") == true -> {
                                fieldErrors.getValueForKeySeparated("royalty_advance_offer_id")
                            }
                            fieldErrors?.hasField("postal_code") == true -> {
                                fieldErrors.getValueForKeySeparated("postal_code")
                            }
                            fieldErrors?.hasField("error") == true -> {
                                fieldErrors.getValueForKeySeparated("error")
                            }
                            fieldErrors?.hasField("non_field_errors") == true -> {
                                fieldErrors.getValueForKeySeparated("non_field_errors")
                            }
                            else -> fieldErrors?.getPrettyMessage(false)?.ifEmpty { null }
                        } ?: nonSpecificErrorMessage
                    }

                    else -> nonSpecificErrorMessage
                }

                result.setUpdate(Result.FAILURE.apply {
                    message = errorMessage
                })
            }

            override fun onSuccess(data: WalletModel.Response) {
                // SUCCESS carries no message here.
                result.setUpdate(Result.SUCCESS)
            }
        }
    }

    /**
     * Maps release id to release; if two releases share an id, toMap keeps the later one.
     */
    private fun getReleaseMetadataObservableAsMap(refresh: Boolean = false) =
        releaseRepository
            .getReleaseMetadataCached(refresh)
            .map { list -> list.map { it.id to it }.toMap() }

    /**
     * Combined result of one zip emission: the overview summary, either offer and the release
     * lookup.
     */
    data class TransactionData(
        val summary: WalletModel.Summary,
        val offer: WalletModel.Offer?,
        val activeOffer: WalletModel.ActiveOffer?,
        val releases: Map<Long, WalletMetadataModel.Release>
    )

    /**
     * The message is a var on the shared enum constant, so it holds whatever was last assigned.
     */
    enum class Result {
        SUCCESS, FAILURE;

        var message: String? = null
    }
}
