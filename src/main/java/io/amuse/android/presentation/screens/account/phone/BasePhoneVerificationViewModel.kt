/*
 * Drives a phone-number verification screen. Construction loads AccountStateData from the
 * SavedStateHandle. The view model then asks for an SMS code for the stored number, checks the
 * entered code, and turns a verification result into one-shot screen events. Subclasses decide
 * whether an SMS is sent, whether the wrong-number note shows, and how the code is verified, then
 * pass the outcome to handleResult.
 */
package io.amuse.android.presentation.screens.account.phone

import android.app.Application
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import io.amuse.android.BR
import io.amuse.android.data.network.model.signup.PhoneRequestDto
import io.amuse.android.domain.interactors.signup.RequestSmsVerificationUseCase
import io.amuse.android.domain.model.ApiResult
import io.amuse.android.domain.model.account.AccountStateData
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.account.AccountEventGlobal
import io.amuse.android.presentation.screens.authentication.signup.phoneverification.PhoneVerificationLocalEvent
import io.amuse.android.util.extension.applySingleSchedulers
import com.priralio.rxeventbus.RxEventBus
import kotlin.properties.Delegates

abstract class BasePhoneVerificationViewModel(
    application: Application,
    private val requestSmsVerification: RequestSmsVerificationUseCase,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel(application) {

    lateinit var phoneNumber: String

    /**
     * Events go out with postValue, so they may be sent from any thread, and several posts before
     * dispatch deliver only the last.
     */
    private val _eventHandler = MutableLiveData<PhoneVerificationLocalEvent>()
    val phoneVerificationLocalEventHandler: LiveData<PhoneVerificationLocalEvent> get() = _eventHandler

    /**
     * Each assignment, including one from onSmsCodeReceived, refreshes the binding and copies the
     * code into the saved state.
     */
    @get:Bindable
    var verificationCode: String by Delegates.observable("") { _, old, new ->
        notifyPropertyChanged(BR.verificationCode)
        saveState()
    }

    @get:Bindable
    var isError: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.error)
    }

    lateinit var accountStateData: AccountStateData

    init {
        // A missing "stateData" entry throws IllegalStateException, so the screen must be opened
        // with it. It is also assigned here, before any change to verificationCode can reach
        // saveState.
        val accountStateData = savedStateHandle.get<AccountStateData>("stateData") ?: error("State data should be populated")
        this.accountStateData = accountStateData
        setStoredData(accountStateData)
    }

    private fun setStoredData(stateData: AccountStateData) {
        this.phoneNumber = stateData.dataPhoneNumber
    }

    /**
     * A success with invitation data posts only the invitation event and skips the global bus. A
     * result that is neither success nor error posts nothing, and an error result must carry a
     * non-null error.
     */
    fun handleResult(result: ApiResult<*>) {
        if (result.isSuccess() && isInvitation()) {
            _eventHandler.postValue(PhoneVerificationLocalEvent.PhoneVerifiedSuccessInvitation)
        } else if (result.isSuccess()) {
            _eventHandler.postValue(PhoneVerificationLocalEvent.PhoneVerifiedSuccess)
            RxEventBus.notifySubscribers(AccountEventGlobal.AccountEditSuccess)
        } else if (result.isError()) {
            _eventHandler.postValue(PhoneVerificationLocalEvent.PhoneVerifiedFailure(result.error!!))
        }
    }

    abstract fun verifyCodeHandleUser()

    abstract fun shouldRequestSMSCode(): Boolean

    abstract fun wrongNumberNoteVisible(): Boolean

    fun isInvitation(): Boolean {
        // Any invitationData that is not blank marks the flow as an invitation.
        return accountStateData.invitationData.isNotBlank()
    }

    /**
     * Throws if the phone number is blank. When shouldRequestSMSCode is false, nothing is sent,
     * and RequestComplete is posted only on success.
     */
    fun requestSmsFor2FAVerification() {
        if (phoneNumber.isBlank()) {
            error("Phone number must not be blank at this point")
        } else if (shouldRequestSMSCode()) {
            requestSmsVerification.execute(PhoneRequestDto(phoneNumber))
                .compose(applySingleSchedulers(onSubscribe, onSuccess, onError))
                .subscribe(object : BaseSingleObserver<Unit>() {
                    override fun onSuccess(t: Unit) {
                        _eventHandler.postValue(PhoneVerificationLocalEvent.RequestComplete)
                    }
                })
        }
    }

    fun onSmsCodeReceived(code: String) {
        verificationCode = code
    }

    fun verificationCodeValid(): Boolean {
        // Only exactly six characters that are not all blank pass: "12345" sets isError true and
        // returns false.
        isError = !(verificationCode.isNotBlank() && verificationCode.length == 6)
        return !isError
    }

    internal fun saveState() {
        // Writes under the same key init reads, so the code is kept in the handle.
        accountStateData = accountStateData.copy(verificationSmsCode = verificationCode)
        savedStateHandle.set("stateData", accountStateData)
    }
}
