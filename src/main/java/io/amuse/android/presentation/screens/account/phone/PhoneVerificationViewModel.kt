/*
 * Verifies a phone-number change for an existing user, always requesting the SMS code and hiding
 * the wrong-number note.
 */
package io.amuse.android.presentation.screens.account.phone

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import io.amuse.android.domain.interactors.signup.RequestSmsVerificationUseCase
import io.amuse.android.domain.interactors.user.UpdateUserPhoneNumberUseCase
import io.amuse.android.domain.model.ApiResult
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.util.extension.applySchedulers
import javax.inject.Inject

@HiltViewModel
class PhoneVerificationViewModel @Inject constructor(
    application: Application,
    private val updateUserPhoneNumber: UpdateUserPhoneNumberUseCase,
    requestSmsVerification: RequestSmsVerificationUseCase,
    savedStateHandle: SavedStateHandle
) : BasePhoneVerificationViewModel(application, requestSmsVerification, savedStateHandle) {

    /**
     * When the code fails the six-character check, this returns without calling the use case, and
     * that check has already set isError for the view. Otherwise it sends the state data and code
     * to the update use case and hands each emitted result to handleResult, which posts the
     * matching event.
     */
    override fun verifyCodeHandleUser() {
        if (!verificationCodeValid()) {
            return
        }
        updateUserPhoneNumber.execute(accountStateData, verificationCode)
            .compose(applySchedulers(onSubscribe, onNext, onError))
            .subscribe(object : BaseObserver<ApiResult<Unit>>() {
                override fun onNext(result: ApiResult<Unit>) {
                    handleResult(result)
                }
            })
    }

    override fun shouldRequestSMSCode() = true
    override fun wrongNumberNoteVisible() = false
}
