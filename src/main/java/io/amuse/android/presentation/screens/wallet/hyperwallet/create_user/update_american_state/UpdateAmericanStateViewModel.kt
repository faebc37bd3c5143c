/*
 * Lets the user pick a US state for the payee's profile and submit it. On creation it fetches the
 * payee, payouts summary, transfer methods and state list in parallel, caches them as one
 * PayeeData and shows the profile's country name. The view calls setState as the user picks, then
 * isDataValid before updateState. A successful update refetches the payouts summary, stores it in
 * the cached data and posts an AmericanStateUpdated event carrying that data.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.create_user.update_american_state

import android.app.Application

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.domain.interactors.american_state.GetAmericanStatesUseCase
import io.amuse.android.domain.interactors.wallet.hyperwallet.GetPayeeUseCase
import io.amuse.android.domain.interactors.wallet.hyperwallet.GetPayoutsSummaryUseCase
import io.amuse.android.domain.interactors.wallet.hyperwallet.GetTransferMethodsUseCase
import io.amuse.android.domain.interactors.wallet.hyperwallet.UpdatePayeeStateUseCase
import io.amuse.android.domain.model.ApiResult
import io.amuse.android.domain.model.american_state.AmericanState
import io.amuse.android.domain.model.hyperwallet.PayeeData
import io.amuse.android.domain.model.hyperwallet.payee.HyperwalletPayee
import io.amuse.android.domain.model.hyperwallet.summary.HyperwalletSummary
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.util.extensions.applySchedulers
import io.amuse.android.util.extensions.applySingleSchedulers
import io.amuse.android.util.extensions.getCountryName
import io.amuse.android.util.extensions.getResString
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
     * Null until loadData emits; while it is null, handleSuccessResult posts no event.
     */
    private var data: PayeeData? = null

    @get:Bindable
    var country: String by Delegates.observable("") { _, _, _ -> notifyPropertyChanged(BR.country) }

    @get:Bindable
    var americanState: AmericanState? by Delegates.observable(null) { _, _, _ -> notifyPropertyChanged(BR.americanState) }

    /**
     * Cleared by setState and by a passing isStateValid, and set to the empty-field message when
     * validation fails.
     */
    @get:Bindable
    var stateError: String by Delegates.observable("") { _, _, _ -> notifyPropertyChanged(BR.stateError) }

    private val _eventHandler = MutableLiveData<UpdateAmericanStateLocalEvent>()
    /**
     * Read-only view of the event stream; events are posted with postValue, so they can come from
     * any thread.
     */
    val walletEventHandler: LiveData<UpdateAmericanStateLocalEvent> get() = _eventHandler

    init {
        loadData()
    }

    private fun loadData() {
        // zip waits for one item from every source, each subscribed on the io scheduler so the
        // four requests run at once; an error from any of them goes to onError and no PayeeData is
        // built.
        Observable
            .zip(
                getPayee.execute().subscribeOn(Schedulers.io()),
                getPayoutsSummary.execute().subscribeOn(Schedulers.io()),
                getTransferMethods.execute().subscribeOn(Schedulers.io()),
                getAmericanStates.execute().subscribeOn(Schedulers.io())
            ) { payee, summary, trms, states ->
                PayeeData(payee.data, summary.data, trms, states)
            }
            .compose(applySchedulers(onSubscribe, onSuccess, onError))
            .subscribe(object : BaseObserver<PayeeData>() {
                override fun onNext(result: PayeeData) {
                    bindData(result)
                }
            })
    }

    private fun bindData(data: PayeeData) {
        this.data = data

        // Country is set only when the summary, its user profile and the country are all non-null;
        // otherwise it keeps its previous value.
        data.hyperwalletSummary?.userProfile?.country?.let {
            country = getCountryName(it)
        }
    }

    /**
     * Picking a state clears any earlier validation error right away.
     */
    fun setState(state: AmericanState) {
        americanState = state
        stateError = ""
    }

    fun isStateValid(): Boolean {
        // Fails both when no state is picked and when the picked state's code is null or blank.
        return if (americanState?.code.isNullOrBlank()) {
            stateError = getResString(R.string.core_input_error_field_empty)
            false
        } else {
            stateError = ""
            true
        }
    }

    fun isDataValid(): Boolean {
        return isStateValid()
    }

    /**
     * The code is force-unwrapped, so call this only after isDataValid returned true, or it
     * throws.
     */
    fun updateState() {
        updatePayeeStateUseCase
            .execute(americanState?.code!!)
            .compose(applySingleSchedulers(onSubscribe, onSuccess, onError))
            .subscribe(object : BaseSingleObserver<ApiResult<HyperwalletPayee>>() {
                override fun onSuccess(result: ApiResult<HyperwalletPayee>) {
                    // Refetches the payouts summary so the event carries data that reflects the
                    // new state.
                    getPayee()
                }
            })
    }

    // Reloads the payouts summary after the state has been updated
    private fun getPayee() {
        getPayoutsSummary
            .execute()
            .compose(applySchedulers(onSubscribe, onSuccess, onError))
            .subscribe(object : BaseObserver<ApiResult<HyperwalletSummary>>() {
                override fun onNext(result: ApiResult<HyperwalletSummary>) {
                    handleSuccessResult(result.data)
                }
            })
    }

    private fun handleSuccessResult(summary: HyperwalletSummary?) {
        data?.let {
            it.hyperwalletSummary = summary
            // The forced new transfer method is set whenever the cached data reports a bank
            // account.
            it.forceNewTransferMethod = it.isBankAccount
            _eventHandler.postValue(UpdateAmericanStateLocalEvent.AmericanStateUpdated(it))
        }
    }
}
