/*
 * Holds the one-time-password flow's Redux state as an immutable, serializable snapshot whose
 * fields all start empty, with loading marked as succeeded.
 */
package io.amuse.android.domain.redux.otp

import io.amuse.android.util.LoadingState
import kotlinx.serialization.Serializable

/**
 * Because of kotlinx serialization, LoadingState and OtpParam must also be serializable.
 */
@Serializable
data class OtpState(
    val otpCode: String? = null,
    val otpCookie: String? = null,
    val otpId: Long? = null,
    val loadingState: LoadingState = LoadingState.Success,
    val otpParam: OtpParam? = null,
    val errorMessage: String? = null,
)
