/*
 * Holds the serializable auth slice that authReducer replaces; a default AuthState() has no input,
 * no validation, login blocked and no loading.
 */
package io.amuse.android.domain.redux.auth.state

import io.amuse.android.core.data.models.ValidationModel
import kotlinx.serialization.Serializable

@Serializable
data class AuthState(
    val email: String? = null,
    val emailValidation: ValidationModel? = null,
    val password: String? = null,
    val passwordValidation: ValidationModel? = null,
    val isLoading: Boolean = false,
    val canProceedFromLogin: Boolean = false
)
