/*
 * Drives the signup options screen: an email the user types, or an account returned by Google or
 * Facebook sign-in, is collected into an AccountStateData snapshot. Every change to that snapshot
 * is written to the SavedStateHandle under the key "stateData", so the init block can restore it
 * when the view model is recreated. Outcomes are published as SignupOptionsEvent values through
 * one LiveData: email checks, server uniqueness results and social sign-in success or failure.
 * Both login helpers report back through the listener methods this class implements.
 */
package io.amuse.android.presentation.screens.authentication.signup.options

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
import io.amuse.android.domain.factories.GoogleClientFactory
import io.amuse.android.domain.interactors.signup.CheckEmailExistsUseCase
import io.amuse.android.domain.model.ApiResult
import io.amuse.android.domain.model.account.AccountStateData
import io.amuse.android.domain.model.signup.EmailExistsResult
import io.amuse.android.domain.utils.AmuseTextUtils
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.authentication.FacebookLoginHelper
import io.amuse.android.presentation.screens.authentication.GoogleLoginHelper
import io.amuse.android.presentation.screens.authentication.signup.utils.FACEBOOK_PROFILE_IMAGE_SIZE
import io.amuse.android.util.extensions.applySingleSchedulers
import io.amuse.android.util.extensions.getResString
import io.amuse.android.util.isEmailFormatValid
import kotlin.properties.Delegates
import timber.log.Timber

class SignupOptionsViewModel(
    application: Application,
    googleApiClientFactory: GoogleClientFactory,
    private val checkEmailExists: CheckEmailExistsUseCase,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel(application), GoogleLoginHelper.Listener, FacebookLoginHelper.Listener {

    /**
     * Passes this view model as the listener, so the helper's results arrive in the
     * onGoogleAuthentication callbacks below.
     */
    val googleLoginHelper = GoogleLoginHelper(
        googleApiClientFactory.getGoogleApiClient(),
        this,
    )

    val facebookLoginHelper = FacebookLoginHelper(this)

    /**
     * Uses postValue, so events can be sent from any thread, but several posts before the main
     * thread runs deliver only the last one.
     */
    private val _eventHandler = MutableLiveData<SignupOptionsEvent>()
    val signupOptionsEventHandler: LiveData<SignupOptionsEvent>
        get() = _eventHandler

    /**
     * Each assignment, including ones made by the code below, also rewrites the snapshot through
     * saveEmail. The initial "" does not fire the observer.
     */
    @get:Bindable
    var email by Delegates.observable("") { _, _, _ ->
        saveEmail()
        notifyPropertyChanged(BR.email)
    }

    @get:Bindable
    var emailError: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.emailError)
    }

    var accountStateData: AccountStateData
        private set

    /**
     * accountStateData must be assigned before email, because the email observer calls saveEmail,
     * which copies the current snapshot.
     */
    init {
        accountStateData = savedStateHandle.get<AccountStateData>("stateData")
            ?: AccountStateData()

        email = accountStateData.email
    }

    fun isDataValid(): Boolean {
        email = AmuseTextUtils.toLowerCaseDefaultLocale(email).trim()

        // Throws IllegalStateException if lowercasing left any uppercase character.
        check(AmuseTextUtils.isLowerCaseString(email)) {
            "All email characters must be lowercase $email"
        }
        val isValid = email.isNotBlank() && isEmailFormatValid(email)

        // The error is set when validation fails and cleared when it succeeds.
        if (!isValid) {
            emailError = getEmailErrorMessage()
        } else {
            emailError = ""
        }

        return isValid
    }

    /**
     * Rebuilds the snapshot so that only the current email and the invitation data remain, and all
     * social fields are dropped.
     */
    fun clearSocialMediaData() {
        accountStateData = AccountStateData(email = email, invitationData = accountStateData.invitationData)
    }

    /**
     * Sends the whole snapshot to the use case. Only the success path is handled here; the result
     * is turned into an event.
     */
    fun verifyEmailUnique() {
        checkEmailExists.execute(accountStateData)
            .compose(applySingleSchedulers(onSubscribe, onSuccess, onError))
            .subscribe(object : BaseSingleObserver<ApiResult<EmailExistsResult>>() {
                override fun onSuccess(result: ApiResult<EmailExistsResult>) {
                    handleEmailValidationResult(result)
                }
            })
    }

    private fun handleEmailValidationResult(result: ApiResult<EmailExistsResult>) {
        if (result.isSuccess()) {
            // A success is assumed to carry data, and a null data value throws here.
            checkResultEmailValidationResult(result.data!!)
        } else if (result.isError()) {
            // An error without a message is posted with an empty string. A result that is neither
            // a success nor an error posts nothing.
            val errorMessage = result.error?.message ?: ""
            _eventHandler.postValue(
                SignupOptionsEvent.EmailValidationFailed(errorMessage),
            )
        }
    }

    /**
     * Result values other than unique or exists are ignored and post no event.
     */
    private fun checkResultEmailValidationResult(result: EmailExistsResult) {
        when (result) {
            EmailExistsResult.EMAIL_UNIQUE ->
                _eventHandler.postValue(
                    SignupOptionsEvent.EmailValidationSuccess,
                )

            EmailExistsResult.EMAIL_EXISTS ->
                _eventHandler.postValue(SignupOptionsEvent.EmailAlreadyExists)

            else -> Unit
        }
    }

    override fun onGoogleAuthenticationSuccess(account: GoogleSignInAccount) {
        try {
            // Clears the snapshot first, keeping only the invitation data, so a failed extraction
            // below still leaves the email and the earlier social data cleared.
            clearSignupOptionsData()

            val data = accountStateData.copy(
                email = checkNotNull(account.email),
                firstName = account.givenName.orEmpty(),
                lastName = account.familyName.orEmpty(),
                googleIdToken = checkNotNull(account.idToken),
                profilePhoto = account.photoUrl?.toString().orEmpty(),
                googleId = checkNotNull(account.id),
            )

            saveDataFromSocials(data)
        } catch (e: Exception) {
            Timber.e(e)
            _eventHandler.postValue(SignupOptionsEvent.OnSignupWithGoogleFailed)
        }
    }

    override fun onGoogleAuthenticationFailed(errorCode: Int, errorMessage: String?) {
        _eventHandler.postValue(SignupOptionsEvent.OnSignupWithGoogleFailed)
    }

    override fun onFacebookAuthenticationSuccess(
        profile: Profile?,
        accessToken: String?,
        email: String?,
    ) {
        try {
            clearSignupOptionsData()

            // Arguments are evaluated in order, so a null profile fails at firstName before the
            // photo and link calls are reached.
            val data = accountStateData.copy(
                facebookAccessToken = checkNotNull(accessToken),
                firstName = checkNotNull(profile?.firstName),
                lastName = checkNotNull(profile?.lastName),
                email = checkNotNull(email),
                facebookId = checkNotNull(profile?.id),
                profilePhoto = profile?.getProfilePictureUri(
                    FACEBOOK_PROFILE_IMAGE_SIZE.first.toInt(),
                    FACEBOOK_PROFILE_IMAGE_SIZE.second.toInt(),
                ).toString(),
                profileLink = profile?.linkUri.toString(),
            )

            saveDataFromSocials(data)
        } catch (e: Exception) {
            Timber.e(e)
            _eventHandler.postValue(SignupOptionsEvent.OnSignupWithFacebookFailed)
        }
    }

    override fun onFacebookAuthenticationFailed(e: FacebookException?) {
        _eventHandler.postValue(SignupOptionsEvent.OnSignupWithFacebookFailed)
    }

    /**
     * The email assignment first saves into the old snapshot through the observer. The next two
     * lines then replace and persist the new snapshot before success is announced.
     */
    private fun saveDataFromSocials(accountStateData: AccountStateData) {
        email = accountStateData.email
        this.accountStateData = accountStateData
        savedStateHandle["stateData"] = accountStateData
        _eventHandler.postValue(SignupOptionsEvent.SocialsSignupComplete)
    }

    internal fun saveEmail() {
        accountStateData = accountStateData.copy(email = email)
        savedStateHandle["stateData"] = accountStateData
    }

    /**
     * Resetting email triggers saveEmail before the snapshot is replaced. The snapshot is written
     * again afterwards so the stored copy matches.
     */
    private fun clearSignupOptionsData() {
        email = ""
        accountStateData = AccountStateData(invitationData = accountStateData.invitationData)
        savedStateHandle["stateData"] = accountStateData
    }

    /**
     * Gives the message for whichever check fails first: blank input, then format. It returns ""
     * when both checks pass.
     */
    private fun getEmailErrorMessage(): String {
        return when {
            email.isBlank() -> getResString(R.string.core_input_error_field_empty)
            !isEmailFormatValid(email) -> {
                getResString(R.string.core_input_error_invalid_email)
            }

            else -> ""
        }
    }

    /**
     * True when the snapshot carries non-blank invitation data, which every reset in this class
     * keeps.
     */
    fun isInvitation(): Boolean {
        return accountStateData.invitationData.isNotBlank()
    }
}
