/*
 * Drives the signup phone-verification step on top of the shared phone-verification base. When the
 * entered code passes the local check, it verifies the number with that SMS code and, only if that
 * succeeds, creates the user from the collected account state, passing the result to the base
 * class's handleResult. Separately, checkUserSpectator fetches the user's artists and posts a
 * UserRoleFetched event saying whether the user is only a spectator. Account state changes are
 * written to the saved-state handle under "stateData", so they outlive process recreation.
 */
package io.amuse.android.presentation.screens.authentication.signup.phoneverification

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import io.amuse.android.data.network.model.signup.PhoneRequestDto
import io.amuse.android.domain.interactors.artist.GetArtistUseCase
import io.amuse.android.domain.interactors.signup.CreateUserUseCase
import io.amuse.android.domain.interactors.signup.RequestSmsVerificationUseCase
import io.amuse.android.domain.interactors.signup.VerifyPhoneNumberUseCase
import io.amuse.android.domain.model.ApiResult
import io.amuse.android.domain.model.account.AccountStateDataField
import io.amuse.android.domain.model.artist.Artist
import io.amuse.android.domain.model.team.TeamRoleType
import io.amuse.android.presentation.screens.account.phone.BasePhoneVerificationViewModel
import io.amuse.android.util.extension.applySingleSchedulers
import javax.inject.Inject

@HiltViewModel
class SignupPhoneVerificationViewModel @Inject constructor(
    application: Application,
    private val verifyPhoneNumber: VerifyPhoneNumberUseCase,
    requestSmsVerification: RequestSmsVerificationUseCase,
    private val createUser: CreateUserUseCase,
    private val getArtistUseCase: GetArtistUseCase,
    private val savedStateHandle: SavedStateHandle
) : BasePhoneVerificationViewModel(application, requestSmsVerification, savedStateHandle) {

    private fun notifyUserRole(
        artistList: List<Artist>
    ) {
        // True only for a single artist whose role is SPECTATOR; two artists with one spectator
        // give false.
        val isSpectator = isUserSpectator(artistList)
        // postValue is used because the observer callback may run off the main thread; LiveData
        // delivers the event on the main thread.
        _eventHandler.postValue(SignupPhoneVerificationLocalEvent.UserRoleFetched(isSpectator))
    }

    fun checkUserSpectator() {
        // Loading and error states go through the shared onSubscribe and onError handlers; only
        // success is handled here.
        getArtistUseCase.execute()
            .compose(applySingleSchedulers(onSubscribe, onSuccess, onError))
            .subscribe(object : BaseSingleObserver<List<Artist>>() {
                override fun onSuccess(
                    response: List<Artist>
                ) {
                    notifyUserRole(response)
                }
            })
    }

    private val _eventHandler = MutableLiveData<SignupPhoneVerificationLocalEvent>()
    val signupPhoneVerificationLocalEventHandler: LiveData<SignupPhoneVerificationLocalEvent> = _eventHandler

    /**
     * With exactly one entry, any() checks that entry alone; an empty list gives false.
     */
    fun isUserSpectator(artists: List<Artist>): Boolean =
        artists.size == 1 && artists.any { it.role == TeamRoleType.SPECTATOR }

    /**
     * Only UPGRADE_SHOWN changes the state. Every other field leaves it unchanged, but it is still
     * written back to the saved-state handle.
     */
    fun saveState(stateField: AccountStateDataField) {
        accountStateData = when (stateField) {
            AccountStateDataField.UPGRADE_SHOWN -> accountStateData.copy(upgradeShown = true)
            else -> accountStateData
        }
        savedStateHandle.set("stateData", accountStateData)
    }

    /**
     * Signup always sends an SMS code and always shows the wrong-number note.
     */
    override fun shouldRequestSMSCode(): Boolean = true

    override fun wrongNumberNoteVisible(): Boolean = true

    override fun verifyCodeHandleUser() {
        // An invalid code stops here, before any network call is made.
        if (!verificationCodeValid()) {
            return
        }
        verifyPhoneNumber.execute(PhoneRequestDto(phone = phoneNumber, smsCode = verificationCode))
            .flatMap {
                createUser.execute(accountStateData)
            }
            .compose(applySingleSchedulers(onSubscribe, onSuccess, onError))
            .subscribe(object : BaseSingleObserver<ApiResult<Unit>>() {
                // Both success and failure inside ApiResult are left to the base class to handle.
                override fun onSuccess(result: ApiResult<Unit>) = handleResult(result)
            })
    }
}
