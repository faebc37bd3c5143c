/*
 * Folds auth actions into an immutable AuthState, one copy per action. Email and password updates
 * only store the text; validation results are stored separately and recompute canProceedFromLogin.
 * Login outcomes toggle isLoading, and a reset stores invalid ValidationModel objects rather than
 * the null defaults.
 */
package io.amuse.android.domain.redux.auth.reducer

import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.redux.auth.action.AuthAction
import io.amuse.android.domain.redux.auth.state.AuthState

/**
 * Reducer for the auth slice, typed as (Any?, Any) so it can sit in a combined store. Non-auth
 * actions return the state untouched; auth actions assume the state is an AuthState and throw
 * ClassCastException otherwise. LoginSuccess and Clear reset fields and set canProceedFromLogin
 * to false.
 */
val authReducer: (Any?, Any) -> Any? = { state, action ->
    if (action is AuthAction) {
        // Each validation branch reads the other field's stored result, and a missing one counts
        // as invalid. For example, a valid ValidEmail while passwordValidation is still null
        // yields false, and a later valid ValidPassword turns it true, whichever arrives first.
        when (action) {
            is AuthAction.EmailUpdate -> {
                (state as AuthState).copy(
                    email = action.email
                )
            }

            is AuthAction.SignInPasswordUpdate -> {
                (state as AuthState).copy(
                    password = action.password
                )
            }

            is AuthAction.ValidPassword -> {
                (state as AuthState).copy(
                    passwordValidation = action.passwordValidation,
                    canProceedFromLogin = (state.emailValidation?.isValid ?: false) &&
                            action.passwordValidation.isValid
                )
            }

            is AuthAction.ValidEmail -> {
                (state as AuthState).copy(
                    emailValidation = action.emailValidation,
                    canProceedFromLogin = action.emailValidation.isValid && (state.passwordValidation?.isValid ?: false)
                )
            }

            is AuthAction.LoginFailed -> (state as AuthState).copy(
                isLoading = false
            )

            is AuthAction.LoginSuccess, is AuthAction.Clear -> {
                (state as AuthState).copy(
                    email = null,
                    emailValidation = ValidationModel(false, null),
                    password = null,
                    passwordValidation = ValidationModel(false, null),
                    canProceedFromLogin = false,
                    isLoading = false
                )
            }

            is AuthAction.LoginLoading -> (state as AuthState).copy(
                isLoading = true
            )

            is AuthAction.SetLoading -> (state as AuthState).copy(
                isLoading = action.loading
            )

            else -> {
                // Any other AuthAction subtype returns the same state object unchanged, still
                // through the cast.
                state as AuthState
            }
        }
    } else {
        // A null state passes through unchanged here, whereas every auth branch would fail casting
        // it.
        state
    }
}
