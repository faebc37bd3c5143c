/*
 * Reducer for OTP state: OTP actions get a copy of the state with the fields they carry replaced,
 * and any other action gets the state back unchanged.
 */
package io.amuse.android.domain.redux.otp

val otpReducer = { state: Any, action: Any ->
    when (action) {
        is OtpAction -> {
            // Precondition: any state paired with an OtpAction must be an OtpState, or this cast
            // throws ClassCastException.
            val otpState = state as OtpState
            when (action) {
                is OtpAction.UpdateOtpCode -> otpState.copy(otpCode = action.code, errorMessage = null)
                is OtpAction.SetOtpCookie -> otpState.copy(otpCookie = action.otpCookie)
                is OtpAction.SetOtpId -> {
                    val otpId = action.otpId
                    otpState.copy(otpId = otpId)
                }

                is OtpAction.SetLoadingState -> {
                    otpState.copy(loadingState = action.loadingState)
                }

                is OtpAction.SetOtpParam -> {
                    otpState.copy(otpParam = action.userSessionParams)
                }

                is OtpAction.ResetOtpState -> {
                    // Returns a fresh default state, so cookie, id and params are dropped too.
                    OtpState()
                }

                is OtpAction.SetOtpError -> {
                    otpState.copy(errorMessage = action.message)
                }

                is OtpAction.ResetCodeAndError -> {
                    // Unlike a full reset, this keeps the cookie, id and params.
                    otpState.copy(otpCode = null, errorMessage = null)
                }
            }
        }

        else -> {
            // action isn't an OtpAction, state stays unchanged
            state
        }
    }
}
