/*
 * Defines the actions for a one-time-passcode flow. Plain data actions carry values such as the
 * code, id, cookie, error message and loading state. Thunk actions run suspend work with the
 * application context, the store and a dispatch function. OtpRequest sends the cookie to the API,
 * stores the returned id and then dispatches StartOtp, which navigates to the "otp" destination.
 * Failures become snackbar messages. InitializeOtp calls an initialize endpoint and reports any
 * error body, and OtpVerifyRequest passes its captured fields on to otpVerifyRequest.
 */
package io.amuse.android.domain.redux.otp

import android.content.Context
import arrow.core.Either
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.R
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.util.LoadingState
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.reduxkotlin.TypedStore

sealed class OtpAction: BaseAction, PrintableAction {

    data class SetOtpParam(val userSessionParams: OtpParam?): OtpAction()
    data class SetOtpCookie (val otpCookie: String): OtpAction()
    data class UpdateOtpCode(val code: String): OtpAction()
    data class SetOtpId (val otpId: Long): OtpAction()
    data class SetOtpError (val message: String?): OtpAction()
    data class SetLoadingState (val loadingState: LoadingState) : OtpAction()
    object ResetOtpState: OtpAction()
    object ResetCodeAndError : OtpAction()

    object StartOtp: ThunkAction(){
        /**
         * The navigation action is dispatched inside the IO dispatcher rather than on the main
         * thread.
         */
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            withContext(Dispatchers.IO) {
                dispatch(
                    NavigationAction.Navigate(
                        "otp"
                    )
                )
            }
        }
    }

    object InitializeOtp: ThunkAction(){
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            withContext(Dispatchers.IO) {
                // Thunks are singleton or data objects with no injected fields, so the API service
                // is looked up from the Hilt entry point on every execution.
                val hiltAppEntryPoint = EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java)
                val apiService = hiltAppEntryPoint.provideApiService()
                val response = apiService.otpInitialize()
                val errorBody = response.errorBody()
                // Only an error body produces a message, and a successful response dispatches
                // nothing. Exceptions thrown by otpInitialize are not caught here and reach the
                // caller.
                if (errorBody != null) {
                    dispatch(
                        InformationAction.ShowSnackBar(
                            message = errorBody.string()
                        )
                    )
                }
            }
        }
    }

    /**
     * All four values are captured when the action is created, so execute works from these copies
     * rather than reading the store.
     */
    data class OtpVerifyRequest(val otpCode: String, val otpId: Long, val otpCookie: String, val otpParam: OtpParam?): ThunkAction(){
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit)
        { otpVerifyRequest(context = context, store = store, dispatch = dispatch, otpCode = otpCode, otpId = otpId, otpCookie = otpCookie, param = otpParam) }
    }

    data class OtpRequest(private val otpCookie: String): ThunkAction(){
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            // Loading is set before any network work. The finally block below switches it to
            // Success on every exit path.
            dispatch(SetLoadingState(LoadingState.Loading))
            val hiltAppEntryPoint = EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java)
            val apiService = hiltAppEntryPoint.provideApiService()
                // Unlike InitializeOtp, this call is not wrapped in an IO context, so it runs on
                // whatever dispatcher invokes execute.
                try {
                    // The cookie is passed as a header map under the "Cookie" key.
                    val response = apiService.otpRequest(mapOf("Cookie" to otpCookie))
                    when (response){
                        is Either.Right -> {
                            withContext(Dispatchers.Main) {
                                // SetOtpId is dispatched before StartOtp, so the id is already
                                // stored when navigation to the OTP screen is requested.
                                dispatch(SetOtpId(otpId = response.value.otpId))
                                dispatch(StartOtp)
                            }
                        }
                        is Either.Left -> {
                            // Known error codes get a localized message, others show the server's reason
                            val problem = when (response.value.code) {
                                "otp-missing-token" -> {
                                    // "otp-missing-token" and "missing-token" map to the same
                                    // localized string.
                                    context.getString(R.string.amuse_app_auth_token_missing)
                                }
                                "missing-token" -> {
                                    context.getString(R.string.amuse_app_auth_token_missing)
                                }
                                "user-not-found" -> {
                                    context.getString(R.string.amuse_app_auth_user_not_found)
                                }
                                "user-deactivated" -> {
                                    context.getString(R.string.amuse_app_auth_user_deactivated)
                                }
                                "send-otp-code-error" -> {
                                    context.getString(R.string.amuse_app_auth_otp_sms_provider_problems )
                                }
                                else -> {
                                    response.value.reason
                                }
                            }
                            // If the chosen message is null, the !! throws, and the generic catch
                            // below shows the generic error string instead.
                            dispatch(
                                InformationAction.ShowSnackBar(
                                    message = problem!!
                                )
                            )
                        }
                    }
                }
                catch (e: UnknownHostException) {
                    // A host lookup failure is treated as having no connectivity and gets its own
                    // message.
                    dispatch(InformationAction.ShowSnackBar(message = context.getString(R.string.amuse_app_generic_internet_connectivity)))
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the coroutine can stop normally. This catch must
                    // come before the Exception catch, because CancellationException is a subtype
                    // and would otherwise be swallowed.
                    throw e
                } catch (e: Exception) {
                    dispatch(InformationAction.ShowSnackBar(message = context.getString(R.string.amuse_app_generic_error)))
                }finally {
                    // The finally block also runs on cancellation and on rethrown errors, so the
                    // loading state is never left at Loading.
                    dispatch(SetLoadingState(LoadingState.Success))
                }
            }
    }
}
