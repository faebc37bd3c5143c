/*
 * Lists the outcomes the signup options screen can report; EmailValidationFailed alone carries
 * data, its message, while every other case is a singleton object.
 */
package io.amuse.android.presentation.screens.authentication.signup.options

sealed class SignupOptionsEvent {
    object SocialsSignupComplete : SignupOptionsEvent()
    object OnSignupWithGoogleFailed : SignupOptionsEvent()
    object OnSignupWithFacebookFailed : SignupOptionsEvent()
    data class EmailValidationFailed(val message: String) : SignupOptionsEvent()
    object EmailValidationSuccess : SignupOptionsEvent()
    object EmailAlreadyExists : SignupOptionsEvent()
}
