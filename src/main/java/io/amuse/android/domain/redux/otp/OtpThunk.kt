/*
 * Verifies a one-time code with the API and drives the redux store through the result. It first
 * clears any old error and marks loading, then calls otpVerify on the IO dispatcher. A server
 * error becomes a localized message, and success either navigates or starts a user session,
 * depending on the param. Network and other exceptions are shown as snackbars, and loading always
 * ends as Success.
 */
package io.amuse.android.domain.redux.otp

import android.content.Context
import arrow.core.Either
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.R
import io.amuse.android.data.network.model.auth.OtpVerifyBody
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.redux.auth.thunk.handleUserSessionSetup
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.util.LoadingState
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.reduxkotlin.TypedStore

/**
 * Runs on the Main dispatcher so every dispatch happens there; only the network call switches to
 * IO.
 */
suspend fun otpVerifyRequest(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Unit,
    otpCode: String,
    otpId: Long,
    otpCookie: String,
    param: OtpParam?,
) = withContext(Dispatchers.Main) {
    // Clears the previous attempt's error before loading starts, so a stale message is not shown
    // during the new request.
    dispatch(OtpAction.SetOtpError(null))
    dispatch(OtpAction.SetLoadingState(LoadingState.Loading))

    // The API service comes from the Hilt application entry point on each call, because this
    // top-level function is not injected.
    val entryPoint = EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java)
    val apiService = entryPoint.provideApiService()

    try {
        // Either.Left holds a server error. Known code strings map to localized strings, and any
        // other code falls back to the server's reason. If that reason is null, the !! throws, and
        // the generic Exception catch turns it into a snackbar.
        when (val result = withContext(Dispatchers.IO) {
            apiService.otpVerify(
                cookieHeader = mapOf("Cookie" to otpCookie),
                deviceId = otpId,
                otpVerifyBody = OtpVerifyBody(code = otpCode),
            )
        }) {
            is Either.Left -> dispatch(
                OtpAction.SetOtpError(
                    when (result.value.code) {
                        "otp-missing-token" -> context.getString(R.string.amuse_app_auth_token_missing)
                        "user-not-found" -> context.getString(R.string.amuse_app_auth_user_not_found)
                        "user-deactivated" -> context.getString(R.string.amuse_app_auth_user_deactivated)
                        "otp-device-not-found" -> context.getString(R.string.amuse_app_auth_otp_device_not_found)
                        "invalid-otp-code" -> context.getString(R.string.amuse_app_auth_invalid_otp_code)
                        "missing-token" -> context.getString(R.string.amuse_app_auth_token_missing)
                        else -> result.value.reason
                    }!!,
                ),
            )

            is Either.Right -> {
                // SETTINGS only navigates to "otp_verified". SIGN_UP and LOGIN reset OTP state
                // first, then set up the session with isInvite true or false. A null param does
                // nothing.
                when (param) {
                    OtpParam.SETTINGS -> {
                        dispatch(NavigationAction.Navigate("otp_verified"))
                    }
                    // The session setup depends on whether the user came from login or sign-up
                    OtpParam.SIGN_UP -> {
                        dispatch(OtpAction.ResetOtpState)
                        handleUserSessionSetup(
                            data = result.value,
                            isInvite = true,
                            dispatch = dispatch,
                            context = context,
                            store = store,
                        )
                    }
                    OtpParam.LOGIN -> {
                        dispatch(OtpAction.ResetOtpState)
                        handleUserSessionSetup(
                            data = result.value,
                            isInvite = false,
                            dispatch = dispatch,
                            context = context,
                            store = store,
                        )
                    }
                    // Do nothing
                    null -> {}
                }
                // Runs after every success branch, including null, so no error remains set once
                // the code is accepted.
                dispatch(OtpAction.SetOtpError(null))
            }
        }
    } catch (_: UnknownHostException) {
        dispatch(
            InformationAction.ShowSnackBar(context.getString(R.string.amuse_app_generic_internet_connectivity)),
        )
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation propagates and is not caught below as a generic
        // error.
        throw e
    } catch (_: Exception) {
        dispatch(
            InformationAction.ShowSnackBar(context.getString(R.string.amuse_app_generic_error)),
        )
    } finally {
        // Runs after success, error, exception or cancellation, so Loading is never left set.
        // Failures are reported through the error field or a snackbar, not through the loading
        // state.
        dispatch(OtpAction.SetLoadingState(LoadingState.Success))
    }
}
