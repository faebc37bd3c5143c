package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.State
import io.amuse.android.domain.redux.signup.SignupState

/**
 * The sign-up state held by the account creation screen's delegate.
 */
internal fun accountCreationScreenSignupState(signupStateDelegate: State<*>): SignupState =
    signupStateDelegate.value as SignupState
