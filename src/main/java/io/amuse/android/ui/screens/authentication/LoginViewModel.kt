/*
 * Drives login through three routes (Google, Facebook, and email/password with an optional SMS
 * code) and reports the outcome as a Result in the observable result field. The two helper objects
 * call back into this view model as their listener. Each successful sign-in or email submission
 * starts a network request on the io scheduler and observes it on the main thread. isLoginLoading
 * is toggled around each request, whose result goes to a fresh observer from userLoginObserver.
 * That observer turns a user list into a session or maps HTTP failure codes to Result values, and
 * fills phoneNumberPreview when an SMS step is needed.
 */
package io.amuse.android.ui.screens.authentication

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.facebook.FacebookException
import com.facebook.Profile
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.GoogleApiClient
import io.amuse.android.R
import io.amuse.android.core.repository.UserRepository
import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.HttpObserver
import io.amuse.android.core.repository.api.model.UserModel
import io.amuse.android.core.repository.preferences.PreferenceHelper
import io.amuse.android.misc.getResString
import io.amuse.android.misc.setUpdate
import io.amuse.android.misc.toast
import io.amuse.android.ui.base.BaseViewModel
import io.amuse.android.ui.screens.invites_deeplink.InvitationData
import io.amuse.android.util.AuthUtils
import io.amuse.android.util.toSingleFieldErrors
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class LoginViewModel(
    private val preferenceHelper: PreferenceHelper,
    private val apiService: ApiService,
    val userRepository: UserRepository,
    googleApiClient: GoogleApiClient
) : BaseViewModel(),
        FacebookLoginHelper.Listener,
        GoogleLoginHelper.Listener {

    /**
     * Enum constants are single shared instances, so a message set at runtime (as onFailure does
     * for HTTP_FIELD_ERROR) stays on that constant for every later use until overwritten;
     * constants without a default start with a null message.
     */
    enum class Result(var message: String? = null) {
        LOGIN_OK,
        EMAIL_LOGIN_AUTHENTICATION_FAILED,
        NO_USERS_FOUND,
        ADDITIONAL_AUTHENTICATION_REQUIRED,
        HTTP_THROTTLING(getResString(R.string.error_too_many_requests)),
        EMAIL_LOGIN_EXCEPTION,
        FIELD_EMPTY_EMAIL,
        FIELD_EMPTY_PASSWORD,
        FIELD_2FA_TOKEN_INVALID,
        HTTP_FIELD_ERROR,
        SESSION_INVALID(getResString(R.string.login_error_invalid_session)),
        GENERIC_ERROR(getResString(R.string.error_something_went_wrong)),
    }

    var invitationData: InvitationData? = null

    var inputEmail = ObservableField<String>()
        private set
    var inputPassword = ObservableField<String>()
        private set
    /**
     * Bound to the SMS code input, and read only when validateEmailLogin runs with withSmsCode
     * set.
     */
    val inputSmsCode = ObservableField<String>()

    /**
     * Filled from the phone field of a 400 response that leads to
     * ADDITIONAL_AUTHENTICATION_REQUIRED.
     */
    val phoneNumberPreview = MutableLiveData<String>()
    val isLoginLoading = MutableLiveData<Boolean>()

    var result = ObservableField<Result>()
        private set

    /**
     * Both helpers take this view model as listener, so their success and failure callbacks land
     * in the overrides below.
     */
    val facebookLoginHelper = FacebookLoginHelper(this)
    val googleLoginHelper = GoogleLoginHelper(googleApiClient, this)

    private fun listGoogleUsers(id: String, idToken: String) {
        // A new observer is built for each request and handed to addSubscription after
        // subscribing.
        val userLoginObserver = userLoginObserver()

        userRepository.listGoogleUsers(id, idToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isLoginLoading.value = true }
                .doOnTerminate { isLoginLoading.value = false }
                .subscribe(userLoginObserver)

        addSubscription(userLoginObserver)
    }

    override fun onGoogleAuthenticationSuccess(account: GoogleSignInAccount) {
        val id = account.id
        val idToken = account.idToken
        // listGoogleUsers needs both the id and the ID token; if either is missing, only a toast
        // is shown and neither a request nor a result update happens.
        if (id == null || idToken == null) toast(R.string_legacy.login_error_cannot_authenticate_with_google)
        else listGoogleUsers(id, idToken)
    }

    override fun onGoogleAuthenticationFailed(errorCode: Int, message: String?) {
        // The error code is not used, and a null message shows nothing.
        message?.let { toast(it) }
    }

    private fun listFacebookUsers(id: String, token: String) {
        val userLoginObserver = userLoginObserver()

        userRepository.listFacebookUsers(id, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isLoginLoading.value = true }
                .doOnTerminate { isLoginLoading.value = false }
                .subscribe(userLoginObserver)

        addSubscription(userLoginObserver)
    }

    override fun onFacebookAuthenticationSuccess(profile: Profile?, token: String?, name: String?) {
        // A missing profile or token stops the flow with a toast; the name parameter is not used.
        if (profile == null || token == null) toast(R.string_legacy.login_error_cannot_authenticate_with_facebook)
        else listFacebookUsers(profile.id!!, token)
    }

    override fun onFacebookAuthenticationFailed(e: FacebookException?) {
        e?.let { toast(it.message.toString()) }
    }

    fun resendAuthenticationCode() {
        // Repeats the email/password request without an SMS code, after the same empty-field
        // checks.
        validateEmailLogin()
    }

    fun validateCodeAuthentication() {
        // Adds a check for a non-empty parsed SMS code and sends the typed code along with the
        // credentials.
        validateEmailLogin(withSmsCode = true)
    }

    private fun userLoginObserver() = object : HttpObserver<List<UserModel>>() {
        override fun onSuccess(response: List<UserModel>) {
            var createSession = false
            // Only the first returned user is used. For example, an empty list gives
            // NO_USERS_FOUND; one user whose createUserSession returns true gives LOGIN_OK; if it
            // returns false, the result is SESSION_INVALID.
            response.firstOrNull()?.let {
                createSession = userRepository.createUserSession(it)
            }
            result.setUpdate(
                    when {
                        response.isEmpty() -> Result.NO_USERS_FOUND
                        createSession -> Result.LOGIN_OK
                        else -> Result.SESSION_INVALID
                    }
            )
        }

        override fun onException(reason: ExceptionReason) {
            // Exceptions only show a toast and leave result unchanged; the reason's string
            // resource is formatted into the generic message.
            toast(String.format(getResString(R.string.error_something_went_wrong_x), getResString(reason.error)))
        }

        override fun onFailure(code: Int, body: ResponseBody?) {
            result.setUpdate(
                    when (code) {
                        400 -> {
                            val errors = body?.toSingleFieldErrors()
                            // Branches are checked in order, so phone wins over email and email
                            // wins over sms_code. For example, errors naming both email and
                            // sms_code yield EMAIL_LOGIN_AUTHENTICATION_FAILED. A null body leaves
                            // errors null and falls through to HTTP_FIELD_ERROR with an empty
                            // message.
                            when {
                                // A phone field means the account needs an SMS code sent to that number
                                errors?.hasField("phone") == true -> {
                                    errors.getValueForKey("phone")?.let { phoneNumberPreview.value = it }
                                    Result.ADDITIONAL_AUTHENTICATION_REQUIRED
                                }
                                errors?.hasField("email") == true -> Result.EMAIL_LOGIN_AUTHENTICATION_FAILED
                                errors?.hasField("sms_code") == true -> Result.FIELD_2FA_TOKEN_INVALID
                                else -> Result.HTTP_FIELD_ERROR.apply {this.message = errors?.getPrettyMessage(true) ?: ""}
                            }
                        }
                        // Any code other than 400 or 429 becomes GENERIC_ERROR.
                        429 -> Result.HTTP_THROTTLING
                        else -> Result.GENERIC_ERROR
                    }
            )
        }
    }

    fun validateEmailLogin(withSmsCode: Boolean = false) {
        val parsedSmsCode = AuthUtils.parseSmsCode(inputSmsCode.get())
        // Checks stop at the first failure: email first, then password, then the parsed SMS code
        // only for SMS login.
        val error = when {
            inputEmail.get().isNullOrEmpty() -> Result.FIELD_EMPTY_EMAIL
            inputPassword.get().isNullOrEmpty() -> Result.FIELD_EMPTY_PASSWORD
            withSmsCode && parsedSmsCode.isNullOrEmpty() -> Result.FIELD_2FA_TOKEN_INVALID
            else -> null
        }

        if (error != null) {
            result.setUpdate(error)
        } else {
            loginWithEmail(
                    email = inputEmail.get()!!,
                    password = inputPassword.get()!!,
                    smsCode = when {
                        // The value sent is the raw input with spaces removed, not the
                        // parsedSmsCode that was validated above.
                        withSmsCode -> inputSmsCode.get()?.replace(" ", "")
                        else -> null
                    }
            )
        }
    }

    private fun loginWithEmail(email: String, password: String, smsCode: String?) {
        val userLoginObserver = userLoginObserver()

        apiService.loginEmail(email, password, smsCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isLoginLoading.value = true }
                .doOnTerminate { isLoginLoading.value = false }
                .subscribe(userLoginObserver)

        addSubscription(userLoginObserver)
    }
}
