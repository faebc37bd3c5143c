/*
 * Backs the email verification screen. It loads the user's email once at construction, and the
 * screen then calls checkEmailVerified and resendEmail when it needs them. The results of those
 * two calls reach the screen as EmailVerificationEvent values through one LiveData. userEmail and
 * emailSent reach data-binding layouts through property-change notifications.
 */
package io.amuse.android.presentation.screens.authentication.signup.email

import android.app.Application

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel

import io.amuse.android.BR
import io.amuse.android.domain.interactors.signup.CheckEmailVerifiedUseCase
import io.amuse.android.domain.interactors.signup.ResendEmailUseCase
import io.amuse.android.domain.interactors.user.GetUserEmailUseCase
import io.amuse.android.domain.model.ApiResult
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.util.extensions.applySingleSchedulers

import javax.inject.Inject
import kotlin.properties.Delegates

@HiltViewModel
class EmailVerificationViewModel @Inject constructor(
    application: Application,
    private val checkEmailVerified: CheckEmailVerifiedUseCase,
    private val resendEmail: ResendEmailUseCase,
    private val getUserEmail: GetUserEmailUseCase
) : BaseViewModel(application) {

    /**
     * One stream carries both event kinds, and postValue lets Rx callbacks publish from any
     * thread.
     */
    private val _eventHandler = MutableLiveData<EmailVerificationEvent>()
    fun getEmailVerificationEventHandler(): LiveData<EmailVerificationEvent> = _eventHandler

    /**
     * Every assignment, even of an equal string, notifies the binding.
     */
    @get:Bindable
    var userEmail: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.userEmail)
    }

    @get:Bindable
    var emailSent: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.emailSent)
    }

    init {
        populateUserEmail()
    }

    /**
     * The email is assigned only on success, so after a failure userEmail keeps its empty default.
     */
    private fun populateUserEmail() {
        getUserEmail.execute()
            .subscribe(object : BaseSingleObserver<String>() {
                override fun onSuccess(email: String) {
                    userEmail = email
                }
            })
    }

    fun checkEmailVerified() {
        checkEmailVerified.execute()
            .compose(applySingleSchedulers(onSubscribe, onSuccess, onError))
            .subscribe(object : BaseSingleObserver<Boolean>() {
                override fun onSuccess(verified: Boolean) {
                    _eventHandler.postValue(EmailVerificationEvent.EmailVerified(verified))
                }
            })
    }

    fun resendEmail() {
        resendEmail.execute()
            .compose(applySingleSchedulers(onSubscribe, onSuccess, {
                onError(it)
                notifyResendResult(false)
            }))
            .subscribe(object : BaseSingleObserver<ApiResult<Unit>>() {
                override fun onSuccess(apiResult: ApiResult<Unit>) {
                    // Set before notifying so that the bound flag and the event agree; for
                    // example, a non-success result gives false to both.
                    emailSent = apiResult.isSuccess()
                    notifyResendResult(emailSent)
                }
            })
    }

    private fun notifyResendResult(success: Boolean) {
        _eventHandler.postValue(EmailVerificationEvent.ResendSuccess(success))
    }
}
