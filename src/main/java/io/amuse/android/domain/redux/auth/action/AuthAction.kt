/*
 * Defines the actions of the authentication flow. Plain AuthAction subclasses carry data or flags
 * for the store. The nested ThunkAction classes run suspend work with a Context, the store and
 * dispatch. Those thunks are nested here only for grouping: they extend ThunkAction, not
 * AuthAction, so a when over AuthAction never includes them. Thunks get services through the Hilt
 * entry point and report results by dispatching further actions, such as SetLoading, ValidEmail or
 * snackbar and navigation actions.
 */
package io.amuse.android.domain.redux.auth.action

import android.content.Context
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.redux.account.AccountAction
import io.amuse.android.domain.redux.analytics.AnalyticsAction
import io.amuse.android.domain.redux.auth.thunk.GoogleLogin
import io.amuse.android.domain.redux.auth.thunk.NormalLogin
import io.amuse.android.domain.redux.auth.thunk.authCookieRefresh
import io.amuse.android.domain.redux.auth.thunk.authLoginThunk
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.musicTab.MusicTabAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.DraftAction
import io.amuse.android.domain.redux.subscription.SubscriptionAction
import io.amuse.android.domain.redux.subscription.SubscriptionReferenceType
import io.amuse.android.domain.redux.userSession.UserSessionAction
import io.amuse.android.domain.redux.wallet.WalletAction
import io.amuse.android.presentation.custom.dialogs.DialogUtils
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.presentation.screens.navigation.NavigationActivity
import kotlinx.coroutines.delay
import org.reduxkotlin.TypedStore

/**
 * Sealed, so every direct subtype of AuthAction is declared in this class body.
 */
sealed class AuthAction : BaseAction, PrintableAction {

    /**
     * Wraps the credentials in NormalLogin and passes the shared login thunk the isSignup flag
     * unchanged, so email and Google logins follow the same path.
     */
    data class Login(private val email: String, private val password: String, private val captcha: String, private val isSignup: Boolean) : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            authLoginThunk(NormalLogin(email, password, captcha), isSignup, context, store, dispatch)
        }
    }

    /**
     * Same path as Login, but the thunk receives a GoogleLogin built from the account id and its
     * token.
     */
    data class LoginWithGoogle(private val id: String, private val idToken: String, private val isSignup: Boolean) : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            authLoginThunk(GoogleLogin(id, idToken), isSignup, context, store, dispatch)
        }
    }

    object RefreshCookies : ThunkAction() {

        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            // Only the context and dispatch are passed on; the store is not used for a cookie
            // refresh.
            authCookieRefresh(context, dispatch)
        }
    }


    /**
     * Asks the API to send password reset instructions for the email, with the auth loading flag
     * set for the whole request.
     */
    data class ForgotPassword(private val email: String) : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            dispatch(SetLoading(true))
            try {
                val apiService = EntryPointAccessors.fromApplication(
                    context,
                    AmuseEntrypoint::class.java,
                ).provideApiService()
                val response = apiService.resetPasswordSuspend(email)
                // A 429 status gets the throttling dialog instead of a snackbar; 200 shows the
                // localized confirmation and any other code shows the server's error body text.
                if (response.code() == 429) {
                    DialogUtils.showApiThrottlingDialog(context)
                } else if (response.code() == 200) {
                    dispatch(
                        InformationAction.ShowSnackBar(
                            context.getString(R.string.amuse_app_auth_forgot_password_instructions_sent),
                            "sign_in",
                        ),
                    )
                } else {
                    val errorMessage = response.errorBody()?.string() ?: ""
                    dispatch(InformationAction.ShowSnackBar(errorMessage))
                }
                // Tracking runs after every response code, including 429 and errors; the loading
                // flag is cleared in finally, also when the request throws.
                dispatch(AnalyticsAction.TrackPasswordRetrieve)
            } finally {
                dispatch(SetLoading(false))
            }
        }
    }

    /**
     * Carries no data.
     */
    object Clear : AuthAction()


    /**
     * With expired set, the session-expired snackbar follows the logout; with deleted set, the
     * deletion message follows; with neither set, no snackbar is shown.
     */
    data class Logout(
            private val expired: Boolean = false,
            private val deleted: Boolean = false,
    ) : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            val authRepository = EntryPointAccessors.fromApplication(
                    context,
                    AmuseEntrypoint::class.java,
            ).provideAuthRepository()
            // Each slice of user state is cleared before the stored session, so no screen keeps
            // data from the old account.
            dispatch(UserSessionAction.Clear)
            dispatch(AccountAction.Clear)
            dispatch(SubscriptionAction.ClearSubscription)
            dispatch(DraftAction.RemoveAllReleaseDrafts)
            dispatch(WalletAction.Clear)
            dispatch(MusicTabAction.ResetMusicTab)
            // The activity restarts only inside the clearSession callback.
            authRepository.clearSession {
                SingleActivity.startFresh(context)
            }

            // The message is dispatched two seconds after the logout; if both flags are true, only
            // the expired message shows because it is checked first.
            delay(2000)
            if (expired) {
                dispatch(
                    InformationAction.ShowSnackBar(
                        context.getString(R.string.amuse_app_auth_user_session_expired),
                        "sign_in",
                    ),
                )
            } else if (deleted) {
                dispatch(
                    InformationAction.ShowSnackBar(
                    context.getString(R.string.amuse_app_account_delete_requested_delete_logout_message),
                ))
            }
        }
    }

    object LoginComplete : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            // NEW_TASK together with CLEAR_TASK makes NavigationActivity the root of a fresh task
            // and drops the auth screens; the release list is then asked to refresh.
            dispatch(NavigationAction.OpenActivity(NavigationActivity::class.java, FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK))
            dispatch(MusicTabAction.RefreshReleases)
        }
    }

    object SignUpComplete : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            // A new account goes to the subscription screen tagged with the Signup reference type,
            // and clearBackStack stops Back from returning to sign-up.
            dispatch(
                NavigationAction.NavigateWithArguments(
                    route = "subscription",
                    params = mapOf("referenceType" to SubscriptionReferenceType.Signup),
                    clearBackStack = true,
                ),
            )
        }
    }

    /**
     * These three objects are markers that carry no data.
     */
    object LoginSuccess : AuthAction()
    object LoginFailed : AuthAction()
    object LoginLoading : AuthAction()

    /**
     * ForgotPassword dispatches true before its request and false in its finally block.
     */
    data class SetLoading(val loading: Boolean) : AuthAction()

    /**
     * Not a data class, so two updates holding the same email are still unequal objects.
     */
    class EmailUpdate(val email: String) : AuthAction()

    class SignInPasswordUpdate(val password: String) : AuthAction()
    
    /**
     * Checks the email with the validator from the injected validation manager and dispatches the
     * resulting ValidationModel as ValidEmail.
     */
    data class ValidateEmail(private val email: String) : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            val hiltEntryPoint = EntryPointAccessors.fromApplication(
                context,
                AmuseEntrypoint::class.java,
            )
            val validationManager = hiltEntryPoint.provideValidationManager()
            dispatch(ValidEmail(validationManager.validator.isValidEmail(email)))
        }
    }

    /**
     * Same as ValidateEmail, but runs the password rule and dispatches ValidPassword.
     */
    data class ValidatePassword(private val password: String) : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            val hiltEntryPoint = EntryPointAccessors.fromApplication(
                context,
                AmuseEntrypoint::class.java,
            )
            val validationManager = hiltEntryPoint.provideValidationManager()
            dispatch(ValidPassword(validationManager.validator.isValidPassword(password)))
        }
    }

    data class ValidEmail(val emailValidation: ValidationModel) : AuthAction()

    data class ValidPassword(val passwordValidation: ValidationModel) : AuthAction()

    /**
     * Overrides message as a non-null String, so code that reads it never has to handle null.
     */
    class RetryException(override val message: String) : RuntimeException(message)

    /**
     * Empty, but it lets other code declare extension members on AuthAction.Companion.
     */
    companion object
}
