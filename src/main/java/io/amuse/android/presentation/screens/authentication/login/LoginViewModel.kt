/*
 * Runs the login screen: email and password fields are bound through data binding, checked
 * locally, then sent to the login use case, while the Facebook and Google helpers call back here
 * with tokens that are checked before the matching social use case runs. All three paths subscribe
 * through the same scheduler wrapper and pass their ApiResult to handleLoginResult. That method
 * turns success or a classified ApiError into a LoginEvent on accountEventHandler, or into an
 * inline email error. An empty error string means the field shows no error.
 */
package io.amuse.android.presentation.screens.authentication.login

import android.app.Application
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.facebook.FacebookException
import com.facebook.Profile
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.data.network.ApiError
import io.amuse.android.data.network.response.ApiFieldError
import io.amuse.android.domain.factories.GoogleClientFactory
import io.amuse.android.domain.interactors.login.FacebookLoginUseCase
import io.amuse.android.domain.interactors.login.GoogleLoginUseCase
import io.amuse.android.domain.interactors.login.LoginAndPhoneVerificationUseCase
import io.amuse.android.domain.model.ApiResult
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.authentication.FacebookLoginHelper
import io.amuse.android.presentation.screens.authentication.GoogleLoginHelper
import io.amuse.android.domain.model.invite.InvitationData
import io.amuse.android.util.checkEmailValid
import io.amuse.android.util.isEmailFormatValid
import io.amuse.android.util.extensions.applySingleSchedulers
import io.amuse.android.util.extensions.getResString
import kotlin.properties.Delegates

class LoginViewModel(
    application: Application,
    googleApiClientFactory: GoogleClientFactory,
    private val loginUseCase: LoginAndPhoneVerificationUseCase,
    private val googleLoginUseCase: GoogleLoginUseCase,
    private val facebookLoginUseCase: FacebookLoginUseCase,
    @Suppress("UNUSED") private val savedStateHandle: SavedStateHandle,
) : BaseViewModel(application), FacebookLoginHelper.Listener, GoogleLoginHelper.Listener {

    var invitationData: InvitationData? = null
        private set

    /**
     * Events go out with postValue, so any thread may post. If two are posted before the observer
     * runs, only the later one is delivered.
     */
    private val _eventHandler = MutableLiveData<LoginEvent>()
    val accountEventHandler: LiveData<LoginEvent>
        get() = _eventHandler

    /**
     * Both helpers receive this object as their listener. The Google client is obtained once, when
     * the view model is built.
     */
    val facebookLoginHelper = FacebookLoginHelper(this)
    val googleLoginHelper = GoogleLoginHelper(googleApiClientFactory.getGoogleApiClient(), this)

    /**
     * Each setter calls notifyPropertyChanged with its BR id so the bound layout redraws, even
     * when the new value equals the old one.
     */
    @get:Bindable
    var email: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.email)
    }

    @get:Bindable
    var emailError: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.emailError)
    }

    @get:Bindable
    var password: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.password)
    }

    @get:Bindable
    var passwordError: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.passwordError)
    }

    fun startEmailLogin() {
        if (!isDataValid()) return
        // Runs only after both fields pass validation, so an empty or malformed email never
        // reaches the network.
        loginUseCase.execute(email, password)
            .compose(applySingleSchedulers(onSubscribe, onSuccess, onError))
            .subscribe(object : BaseSingleObserver<ApiResult<Unit>>() {
                override fun onSuccess(result: ApiResult<Unit>) {
                    handleLoginResult(result)
                }
            })
    }

    /**
     * A result that is neither success nor error posts nothing.
     */
    private fun handleLoginResult(result: ApiResult<Unit>) {
        when {
            result.isSuccess() -> _eventHandler.postValue(LoginEvent.LoginSuccess)
            // The !! relies on isError implying that error is set.
            result.isError() -> handleError(result.error!!)
        }

    }

    private fun handleError(e: ApiError) {
        when (e) {
            ApiError.SINGLE_FIELD_ERROR -> handleFieldError(e)
            ApiError.THROTTLE_ERROR -> _eventHandler.postValue(LoginEvent.HttpThrottling)
            ApiError.NO_SUCH_ELEMENT -> _eventHandler.postValue(LoginEvent.NoUsersFound)
            else -> _eventHandler.postValue(LoginEvent.GeneralError)
        }
    }

    /**
     * An EMAIL field error appears under the input rather than as an event. A PHONE field error
     * passes the server message on for verification, or "" when the message is null.
     */
    private fun handleFieldError(e: ApiError) {
        when (e.field) {
            ApiFieldError.EMAIL -> emailError = getResString(R.string.login_sign_in_error_incorrect)
            ApiFieldError.PHONE -> _eventHandler.postValue(LoginEvent.PhoneVerificationRequired(e.message.orEmpty()))
            else -> _eventHandler.postValue(LoginEvent.GeneralError)
        }
    }

    /**
     * The && short-circuits, so when the email fails, the password is not checked and
     * passwordError keeps its previous text.
     */
    fun isDataValid() = isEmailValid() && isPasswordValid()

    fun isEmailValid(): Boolean {
        email = email.trim()
        return if (!checkEmailValid(email, true)) {
            emailError = email.getEmailErrorMessage()
            false
        } else {
            emailError = ""
            true
        }
    }

    /**
     * Blank input gets the empty-field text and a bad format gets the invalid-email text. Anything
     * else checkEmailValid rejects yields "".
     */
    private fun String.getEmailErrorMessage(): String {
        return when {
            this.isBlank() -> getResString(R.string.core_input_error_field_empty)
            !isEmailFormatValid(this) -> getResString(R.string.core_input_error_invalid_email)
            else -> ""
        }
    }

    fun isPasswordValid(): Boolean {
        // The password is not trimmed, but isBlank still treats "   " as empty.
        return if (password.isBlank()) {
            passwordError = getResString(R.string.core_input_error_field_empty)
            false
        } else {
            passwordError = ""
            true
        }
    }

    /**
     * socialAccountValid has already ruled out null and blank values, so the !! calls below cannot
     * throw.
     */
    override fun onFacebookAuthenticationSuccess(profile: Profile?, accessToken: String?, extra: String?) {
        if (socialAccountValid(profile?.id, accessToken)) {
            loginWithFacebook(profile?.id!!, accessToken!!)
        } else {
            _eventHandler.postValue(LoginEvent.FacebookLoginFailedTokenOrProfileMissing)
        }
    }

    /**
     * A null exception or a null message posts no event.
     */
    override fun onFacebookAuthenticationFailed(e: FacebookException?) {
        e?.message?.let { message -> _eventHandler.postValue(LoginEvent.FacebookLoginInternalException(message)) }
    }

    fun loginWithFacebook(id: String, accessToken: String) {
        facebookLoginUseCase.execute(id, accessToken)
            .compose(applySingleSchedulers(onSubscribe, onSuccess, onError))
            .subscribe(object : BaseSingleObserver<ApiResult<Unit>>() {
                override fun onSuccess(result: ApiResult<Unit>) {
                    handleLoginResult(result)
                }
            })
    }

    override fun onGoogleAuthenticationSuccess(account: GoogleSignInAccount) {
        if (socialAccountValid(account.id, account.idToken)) {
            loginWithGoogle(account.id!!, account.idToken!!)
        } else {
            _eventHandler.postValue(LoginEvent.GoogleLoginFailedTokeOrIdMissing)
        }
    }

    /**
     * statusCode is not used, and a null message posts nothing.
     */
    override fun onGoogleAuthenticationFailed(statusCode: Int, message: String?) {
        message?.let { _eventHandler.postValue(LoginEvent.GoogleLoginInternalException(message)) }
    }

    /**
     * Both values must be non-null and contain a non-whitespace character. For example, id "123"
     * with token " " gives false.
     */
    fun socialAccountValid(id: String?, token: String?): Boolean {
        return id != null && id.isNotBlank() && token != null && token.isNotBlank()
    }

    fun loginWithGoogle(id: String, idToken: String) {
        googleLoginUseCase.execute(id, idToken)
            .compose(applySingleSchedulers(onSubscribe, onSuccess, onError))
            .subscribe(object : BaseSingleObserver<ApiResult<Unit>>() {
                override fun onSuccess(result: ApiResult<Unit>) {
                    handleLoginResult(result)
                }
            })
    }
}
