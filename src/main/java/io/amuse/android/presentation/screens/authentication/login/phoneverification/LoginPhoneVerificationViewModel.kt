/*
 * Adapts the shared phone-verification view model for login. It never asks for an SMS code from
 * this screen and keeps the wrong-number note hidden. Once the entered code is valid, it sends
 * that code with the stored email and password to one use case. The result then goes through the
 * base class's result handling.
 */
package io.amuse.android.presentation.screens.authentication.login.phoneverification

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import io.amuse.android.domain.interactors.login.LoginAndPhoneVerificationUseCase
import io.amuse.android.domain.interactors.signup.RequestSmsVerificationUseCase
import io.amuse.android.domain.model.ApiResult
import io.amuse.android.presentation.screens.account.phone.BasePhoneVerificationViewModel
import io.amuse.android.util.extensions.applySingleSchedulers
import javax.inject.Inject

@HiltViewModel
class LoginPhoneVerificationViewModel @Inject constructor(
    application: Application,
    private val loginUpdateVerifyPhoneNumberUseCase: LoginAndPhoneVerificationUseCase,
    requestSmsVerification: RequestSmsVerificationUseCase,
    savedStateHandle: SavedStateHandle,
) : BasePhoneVerificationViewModel(application, requestSmsVerification, savedStateHandle) {

    override fun shouldRequestSMSCode() = false

    override fun wrongNumberNoteVisible() = false

    override fun verifyCodeHandleUser() {
        // An invalid code returns silently, so no request is sent and the loading callbacks never
        // fire.
        if (!verificationCodeValid()) return

        loginUpdateVerifyPhoneNumberUseCase.execute(
            accountStateData.email,
            accountStateData.password,
            accountStateData.verificationSmsCode
        )
            .compose(
                applySingleSchedulers(
                    onSubscribe,
                    onSuccess,
                    onError
                )
            )
            .subscribe(object : BaseSingleObserver<ApiResult<Unit>>() {
                override fun onSuccess(result: ApiResult<Unit>) {
                    handleResult(result)
                }
            })
    }

}
