/*
 * Carries the phone value from an authentication response, which may be null.
 */
package io.amuse.android.core.repository.api.model

data class AuthenticationResponseModel(val phone: String?)
