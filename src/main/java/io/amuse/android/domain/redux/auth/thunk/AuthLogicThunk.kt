/*
 * Runs the sign-in side effects of a Redux store on the IO dispatcher: refreshing session cookies
 * with retries, logging in by email and captcha or by Google, and setting up the session after a
 * successful login. Each function gets its service or repository from the Hilt entry point through
 * the application Context and reports results only by dispatching actions. authLoginThunk hands a
 * successful response to handleUserSessionSetup. Both thunks clear the loading flag in finally and
 * rethrow cancellation.
 */
package io.amuse.android.domain.redux.auth.thunk

import retrofit2.Response
import android.content.Context
import arrow.core.Either
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.R
import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.redux.analytics.AnalyticsAction
import io.amuse.android.domain.redux.auth.action.AuthAction
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.signup.SignupAction
import io.amuse.android.domain.redux.userSession.UserSessionAction
import io.amuse.android.util.exponentialBackoff
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.reduxkotlin.TypedStore

suspend fun authCookieRefresh(context: Context, dispatch: (Any) -> Any?) {
    withContext(Dispatchers.IO) {
        val refreshService = EntryPointAccessors
            .fromApplication(context, AmuseEntrypoint::class.java)
            .provideRefreshApiService()
        // The refreshing flag is set before the network call and is cleared only when the refresh
        // succeeds.
        dispatch(UserSessionAction.SetIsRefreshing(true))
        try {
            // The block throws RetryException for status codes 407 to 511 so that
            // exponentialBackoff, called with 5, can try again. The result is cast with as?, so a
            // result that is not a Response becomes null.
            val response = exponentialBackoff(5) {
                val response = refreshService.refreshCookies()
                // these status codes make the backoff try again
                if (response.code() in 407..511) {
                    throw AuthAction.RetryException("Try again")
                }
                response
            } as? Response<*>
            // A null response gives a null code, which is outside 200..308 and so leads to logout.
            // A 401 is below 407, so it is not retried; it is not a success either, so it also
            // ends in Logout(expired = true).
            if (response?.code() in 200..308) { // if refresh succeeds
                dispatch(UserSessionAction.SetIsRefreshing(false))
            } else {
                dispatch(AuthAction.Logout(expired = true))
            }
        } catch (e: UnknownHostException) {
            dispatch(
                InformationAction.ShowSnackBar(
                    context.getString(R.string.amuse_app_generic_internet_connectivity)
                )
            )
        } catch (e: CancellationException) {
            // This catch must come before the general Exception catch, because
            // CancellationException is an Exception and would otherwise be turned into an error
            // snackbar.
            throw e
        } catch (e: Exception) {
            dispatch(
                InformationAction.ShowSnackBar(
                    context.getString(R.string.amuse_app_generic_error)
                )
            )
        } finally {
            // Runs on every path, including cancellation.
            dispatch(AuthAction.SetLoading(false))
        }
    }
}

suspend fun authLoginThunk(
    type: BaseLoginType,
    isInvite: Boolean,
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any?
) {
    withContext(Dispatchers.IO) {
        dispatch(AuthAction.LoginLoading)
        val authService =
            EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java)
                .provideApiService()
        try {
            // The inner when picks the endpoint by login type. Left carries an error with a code
            // and a reason, Right carries the UserDto, and the outer when also handles a null
            // result.
            when (val data = when (type) {
                is NormalLogin -> authService.loginEmailAndCaptcha(
                    header = mapOf("hcaptcha-response" to type.captcha),
                    username = type.email,
                    password = type.password
                )
                is GoogleLogin -> authService.loginWithGoogleSuspend(
                    id = type.id,
                    authCode = type.tokenId
                )
            }) {

                is Either.Left -> {
                    // A null error or an unknown code falls to else, which shows the server's
                    // reason if there is one and generic text if not.
                    when (data.value?.code) {
                        "user-not-found" -> {
                            // Only Google logins also dispatch a Google sign-out for an unknown
                            // user.
                            if (type is GoogleLogin) {
                                dispatch(SignupAction.SignOutFromGoogle)
                            }
                            dispatch(
                                InformationAction.ShowSnackBar(
                                    context.getString(
                                        R.string.amuse_app_auth_user_not_found
                                    )
                                )
                            )
                        }
                        "user-not-verified" -> {
                            // no op
                        }
                        "user-delete-requested" -> dispatch(
                            InformationAction.ShowSnackBar(
                                context.getString(
                                    R.string.amuse_app_auth_user_deleted_requested
                                )
                            )
                        )
                        "too-many-requests" -> dispatch(
                            InformationAction.ShowSnackBar(
                                context.getString(
                                    R.string.amuse_app_error_throttled
                                )
                            )
                        )
                        else -> dispatch(
                            InformationAction.ShowSnackBar(
                                data.value?.reason
                                    ?: context.getString(R.string.amuse_app_error_could_not_process)
                            )
                        )
                    }
                    // LoginFailed is dispatched for every Left, including user-not-verified, which
                    // shows no message.
                    dispatch(AuthAction.LoginFailed)
                }
                is Either.Right -> {
                    handleUserSessionSetup(
                        data.value,
                        isInvite = isInvite,
                        dispatch = dispatch,
                        context,
                        store
                    )
                }
                // A null result is treated as a failure and shows the generic error.
                null -> {
                    dispatch(
                        InformationAction.ShowSnackBar(
                            context.getString(R.string.amuse_app_generic_error)
                        )
                    )
                    dispatch(AuthAction.LoginFailed)
                }
            }
        } catch (e: UnknownHostException) {
            dispatch(
                InformationAction.ShowSnackBar(
                    context.getString(R.string.amuse_app_generic_internet_connectivity)
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            dispatch(
                InformationAction.ShowSnackBar(
                    context.getString(R.string.amuse_app_generic_error)
                )
            )
        } finally {
            // Runs on every path, so the loading flag is cleared after success, failure or an
            // exception.
            dispatch(AuthAction.SetLoading(false))
        }
    }
}

suspend fun handleUserSessionSetup(
    data: UserDto,
    isInvite: Boolean,
    dispatch: (Any) -> Any?,
    context: Context,
    store: TypedStore<*, *>,
) {
    val authRepository =
        EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java)
            .provideAuthRepository()

    // A user whose id is 0 or negative is ignored: nothing is stored and neither a success nor a
    // failure action is dispatched. Only the caller's SetLoading(false) follows.
    if (data.id > 0) {
        // The user is stored before any completion action is dispatched.
        authRepository.createOrUpdateUser(data)

        // An invite login is treated as a fresh sign-up. It marks the invitation data, completes
        // the sign-up and resets the sign-up state, instead of dispatching LoginComplete.
        if (isInvite) {
            dispatch(
                NavigationAction.UpdateFreshSignUpOnInvitationDataIfExists(
                    freshSignUp = true
                )
            )
            dispatch(AuthAction.SignUpComplete)
            dispatch(SignupAction.ResetSignupState(true))
        } else {
            dispatch(AuthAction.LoginComplete)
        }
        // Both paths end with LoginSuccess followed by the SignedIn analytics event.
        dispatch(AuthAction.LoginSuccess)
        dispatch(AnalyticsAction.SignedIn)
    }
}
