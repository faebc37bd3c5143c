package io.amuse.android.presentation.screens.authentication.login

/**
 * Outcomes of a sign-in attempt that LoginViewModel posts and LoginFragment turns into navigation,
 * dialogs or toasts.
 */
sealed class LoginEvent {
    object LoginSuccess : LoginEvent()

    /**
     * The account has two-factor verification on; [phoneDisplay] is the masked number the code is
     * sent to.
     */
    data class PhoneVerificationRequired(val phoneDisplay: String) : LoginEvent()

    object NoUsersFound : LoginEvent()

    object HttpThrottling : LoginEvent()

    object WrongCredentials : LoginEvent()

    object GeneralError : LoginEvent()

    object FacebookLoginFailedTokenOrProfileMissing : LoginEvent()

    data class FacebookLoginInternalException(val message: String) : LoginEvent()

    object GoogleLoginFailedTokeOrIdMissing : LoginEvent()

    data class GoogleLoginInternalException(val message: String) : LoginEvent()
}
