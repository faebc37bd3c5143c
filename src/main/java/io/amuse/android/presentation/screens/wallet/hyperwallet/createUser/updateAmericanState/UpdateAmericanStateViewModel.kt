/*
 * Loads the payee, payout summary, transfer methods and the list of American states in parallel
 * when the view model is created, merges them into one PayeeData and shows the profile's country
 * name. The user picks a state through setState, and isDataValid checks that a state with a
 * non-blank code is set, writing stateError to match. updateState sends the chosen code, then
 * refetches the payout summary and posts an AmericanStateUpdated event carrying the stored
 * PayeeData. If loadData has not delivered its result by then, the event is not posted.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.updateAmericanState

import android.app.Application
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.domain.interactors.americanState.GetAmericanStatesUseCase
import io.amuse.android.domain.interactors.wallet.hyperwallet.GetPayeeUseCase
import io.amuse.android.domain.interactors.wallet.hyperwallet.GetPayoutsSummaryUseCase
import io.amuse.android.domain.interactors.wallet.hyperwallet.GetTransferMethodsUseCase
import io.amuse.android.domain.interactors.wallet.hyperwallet.UpdatePayeeStateUseCase
import io.amuse.android.domain.model.ApiResult
import io.amuse.android.domain.model.americanState.AmericanState
import io.amuse.android.domain.model.hyperwallet.PayeeData
import io.amuse.android.domain.model.hyperwallet.payee.HyperwalletPayee
import io.amuse.android.domain.model.hyperwallet.summary.HyperwalletSummary
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRM
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.util.getResString
import io.amuse.android.util.extension.applySchedulers
import io.amuse.android.util.extension.applySingleSchedulers
import io.amuse.android.util.extension.getCountryName
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.properties.Delegates

@HiltViewModel
class UpdateAmericanStateViewModel @Inject constructor(
    application: Application,
    private val getPayee: GetPayeeUseCase,
    private val getPayoutsSummary: GetPayoutsSummaryUseCase,
    private val getTransferMethods: GetTransferMethodsUseCase,
    private val getAmericanStates: GetAmericanStatesUseCase,
    private val updatePayeeStateUseCase: UpdatePayeeStateUseCase,
) : BaseViewModel(application) {

    /**
     * Set only by bindData from loadData's merged result. While it is null, handleSuccessResult
     * posts nothing.
     */
    private var data: PayeeData? = null

    /**
     * Each of these delegates calls notifyPropertyChanged with its BR id on every assignment, even
     * when the new value equals the old one.
     */
    @get:Bindable
    var country by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.country)
    }

    @get:Bindable
    var americanState: AmericanState? by Delegates.observable(null) { _, _, _ ->
        notifyPropertyChanged(BR.americanState)
    }

    @get:Bindable
    var stateError: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.stateError)
    }

    private val _eventHandler = MutableLiveData<UpdateAmericanStateLocalEvent>()
    val walletEventHandler: LiveData<UpdateAmericanStateLocalEvent>
        get() = _eventHandler

    init {
        loadData()
    }

    private fun bindData(data: PayeeData) {
        this.data = data
        data.summary?.userProfile?.let {
            it.country?.let { country ->
                this.country = getCountryName(country)
            }
        }
    }

    /**
     * Refetches only the payout summary after a successful state update, so the posted event
     * carries the refreshed summary.
     */
    private fun getPayee() {
        getPayoutsSummary.execute()
            .compose(applySchedulers(onSubscribe, onSuccess, onError))
            .subscribe(object : BaseObserver<ApiResult<*>>() {
                override fun onNext(result: ApiResult<*>) {
                    handleSuccessResult(result.data as HyperwalletSummary?)
                }
            })
    }

    /**
     * Mutates the stored PayeeData in place. It replaces the summary, then recomputes
     * forceNewTransferMethod from isBankAccount against that new summary.
     */
    private fun handleSuccessResult(summary: HyperwalletSummary?) {
        data?.let {
            it.summary = summary
            it.forceNewTransferMethod = it.isBankAccount()
            _eventHandler.postValue(UpdateAmericanStateLocalEvent.AmericanStateUpdated(it))
        }
    }

    private fun loadData() {
        val payee = getPayee.execute().subscribeOn(Schedulers.io())
        val summary = getPayoutsSummary.execute().subscribeOn(Schedulers.io())
        val transferMethods = getTransferMethods.execute().subscribeOn(Schedulers.io())
        val americanState = getAmericanStates.execute().subscribeOn(Schedulers.io())

        // zip emits only once each of the four sources has emitted, pairing their items in order.
        // An error from any source goes to onError, and bindData is then not called. A data value
        // of another non-null type fails the casts. filterIsInstance silently drops
        // transfer-method items that are not HyperwalletTRM.
        Observable.zip(
            payee,
            summary,
            transferMethods,
            americanState
        ) { t1, t2, trms, states ->
            PayeeData(
                payee = t1.data as HyperwalletPayee?,
                summary = t2.data as HyperwalletSummary?,
                transferMethods = trms.filterIsInstance<HyperwalletTRM>(),
                americanStates = states
            )
        }.compose(applySchedulers(onSubscribe, onSuccess, onError))
            .subscribe(object : BaseObserver<PayeeData>() {
                override fun onNext(result: PayeeData) {
                    bindData(result)
                }
            })
    }

    fun isDataValid(): Boolean = isStateValid()

    /**
     * Example: with no state chosen, the code becomes "", which is blank, so stateError gets the
     * empty-field message and the result is false. A code of only spaces is treated the same way.
     */
    fun isStateValid(): Boolean {
        val state = americanState?.code ?: ""

        return if (state.isNotBlank()) {
            stateError = ""
            true
        } else {
            stateError = getResString(R.string.core_input_error_field_empty)
            false
        }
    }

    /**
     * Clears any earlier error as soon as a state is picked, without running validation again.
     */
    fun setState(state: AmericanState) {
        americanState = state
        stateError = ""
    }

    fun updateState() {
        // Requires a chosen state. With americanState null, the !! throws before any request is
        // made, so isDataValid has to pass first.
        updatePayeeStateUseCase.execute(americanState?.code!!)
            .compose(applySingleSchedulers(onSubscribe, onSuccess, onError))
            .subscribe(object : BaseSingleObserver<ApiResult<*>>() {
                override fun onSuccess(result: ApiResult<*>) {
                    getPayee()
                }
            })
    }
}
