/*
 * Renders the sign-in form and turns user input into Redux actions, reading email, password,
 * validation, loading and signup flags from AppState through selectState so the screen recomposes
 * when the store changes. Field edits go out through change handlers, and validation results come
 * back as error text on the same fields. A password login first raises a local captcha flag, which
 * mounts HCaptchaCompose; its success token completes the login. Google sign-in runs through an
 * activity-result launcher that dispatches its own login action. Entering the screen sets the OTP
 * parameter to LOGIN, and leaving it turns loading off.
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.hcaptcha.sdk.HCaptchaCompose
import com.hcaptcha.sdk.HCaptchaConfig
import com.hcaptcha.sdk.HCaptchaEvent
import com.hcaptcha.sdk.HCaptchaResponse
import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationError
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.auth.action.AuthAction
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.otp.OtpAction
import io.amuse.android.domain.redux.otp.OtpParam
import io.amuse.android.presentation.compose.appTypography
import io.amuse.android.presentation.compose.component.textField.AmusePasswordField
import io.amuse.android.presentation.compose.component.textField.AmuseTextField
import io.amuse.android.presentation.compose.screen.auth.component.FacebookLoginButton
import io.amuse.android.presentation.compose.screen.auth.component.GoogleLoginButton
import io.amuse.android.presentation.compose.screen.auth.component.OrDivider
import io.amuse.android.presentation.compose.validation.rememberValidationErrorFormatter
import io.amuse.android.util.getResString
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState

/**
 * Only the captcha configuration and the Google client come from the caller; every other input is
 * read from the store, and the only mutableStateOf held locally is the captcha flag.
 */
@Composable
fun SignInScreen(
    hCaptchaConfig: HCaptchaConfig,
    googleSignInClient: GoogleSignInClient,
) {
    val validationErrorFormatter = rememberValidationErrorFormatter()
    val coroutineScope = rememberCoroutineScope()
    val dispatch: Dispatcher = rememberDispatcher()
    // A null email in the store becomes "", so the text field always receives a non-null String;
    // the password below is handled the same way.
    val email = selectState<AppState, String> { authState.email ?: "" }
    val emailValidation: State<ValidationModel?> = selectState<AppState, ValidationModel?> { authState.emailValidation }
    // Only the first error in the list is shown; a missing model or an empty list yields null.
    val emailError: State<ValidationError?> =
        selectState<AppState, ValidationError?> { authState.emailValidation?.validationErrorList?.firstOrNull() }
    val password = selectState<AppState, String> { authState.password ?: "" }
    val passwordValidation: State<ValidationModel?> =
        selectState<AppState, ValidationModel?> { authState.passwordValidation }
    val passwordError: State<ValidationError?> =
        selectState<AppState, ValidationError?> { authState.passwordValidation?.validationErrorList?.firstOrNull() }
    val isLoading = selectState<AppState, Boolean> { authState.isLoading }
    val canProceedFromLogin = selectState<AppState, Boolean> { authState.canProceedFromLogin }
    // This flag comes from signupState.confirmed, not authState; its value at the time of the call
    // is forwarded with both the Google and the password login actions.
    val isSignup = selectState<AppState, Boolean> { signupState.confirmed }

    // Both strings are resolved here because stringResource is composable and cannot be called
    // inside the click lambda that later uses them.
    val resetPasswordMessage = stringResource(R.string.amuse_app_auth_signin_facebook_reset_password)
    val resetPasswordBtnLabel = stringResource(R.string.amuse_app_auth_signin_reset_password_btn_label)
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    val bottomPadding = with(density) { WindowInsets.ime.getBottom(density).toDp() }
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    // When true, HCaptchaCompose is part of the composition. Success and failure reset it to
    // false, which removes the captcha, while other captcha events leave it set.
    val hCaptchaStarted = remember { mutableStateOf(false) }

    // The login proceeds only when the account, googleId and googleIdToken are all non-null. For
    // example, an account with a null token leads to the not-found snackbar instead of a login.
    val launcher =
        rememberLauncherForActivityResult(GoogleSignInContract(googleSignInClient)) { account ->
            val googleId = account?.googleId
            val googleIdToken = account?.googleIdToken
            if (account != null && googleId != null && googleIdToken != null) {
                dispatch(AuthAction.LoginWithGoogle(googleId, googleIdToken, isSignup.value))
            } else {
                // getResString is used here because this result callback is not a composable
                // context.
                dispatch(InformationAction.ShowSnackBar(getResString(R.string.amuse_app_auth_amuse_on_google_not_found)))
            }
        }

    // Back first navigates away and then clears auth state, always in that order. Because the
    // handler is enabled, the default back handling never runs while this screen is composed.
    BackHandler(enabled = true) {
        dispatch(NavigationAction.Back)
        dispatch(AuthAction.Clear)
    }

    // With the Unit key, onDispose runs once, when the screen leaves composition. This resets any
    // loading that was raised for a captcha or login still pending at that time.
    DisposableEffect(Unit) {
        onDispose {
            dispatch(AuthAction.SetLoading(false))
        }
    }

    // The Unit key makes this run once per entry into composition, not on every recomposition.
    LaunchedEffect(key1 = Unit) {
        dispatch(OtpAction.SetOtpParam(OtpParam.LOGIN))
    }

    // Padding is applied before background, so the 16dp margin stays unpainted. The column scrolls
    // and is padded by the keyboard inset, so lower fields can be scrolled into view.
    ConstraintLayout(
        modifier = Modifier
            .padding(16.dp)
            .background(color = MaterialTheme.colors.background)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .imePadding()
    ) {
        // Each of the eight references is bound to one composable through constrainAs. Neighbours
        // link top to bottom, forming one vertical sequence from welcome down to forgotPassword.
        val (welcome, googleButton, facebookButton, orDivider, emailField, passwordField, loginButton, forgotPassword) = createRefs()

        // welcome text
        Text(
            modifier = Modifier.constrainAs(welcome) {
                width = Dimension.wrapContent
                height = Dimension.wrapContent
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // The welcome text heads the chain: its top holds the chain to the top of the layout.
                top.linkTo(parent.top)
                // Every gap is declared on both sides: this 16dp bottom margin is matched by the
                // Google button's 16dp top margin.
                bottom.linkTo(googleButton.top, 16.dp)
            },
            text = stringResource(R.string.amuse_app_auth_welcome_back),
            style = appTypography().h4,
            fontWeight = FontWeight.Bold
        )

        // google login button
        GoogleLoginButton(
            modifier = Modifier.constrainAs(googleButton) {
                // Linking start and end to the parent with fillToConstraints stretches the button
                // to the full layout width.
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(welcome.bottom, 16.dp)
                bottom.linkTo(facebookButton.top, 16.dp)
            },
            launcher = launcher
        )

        // Facebook login button
        FacebookLoginButton(
            modifier = Modifier.constrainAs(facebookButton) {
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(googleButton.bottom, 16.dp)
                bottom.linkTo(orDivider.top, 16.dp)
            },
            {
                // This lambda shows a snackbar with the reset-password message and button label;
                // FacebookLoginButton decides when it is invoked.
                dispatch(InformationAction.ShowSnackBar(resetPasswordMessage, resetPasswordBtnLabel))
            }
        )

        OrDivider(
            modifier = Modifier.constrainAs(orDivider) {
                width = Dimension.wrapContent
                height = Dimension.wrapContent
                top.linkTo(facebookButton.bottom, 16.dp)
                bottom.linkTo(emailField.top, 16.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        // email field
        AmuseTextField(
            value = email.value,
            onValueChange = EmailChangeHandler { dispatch(it) },
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(emailField) {
                    // The field's width is set twice, by fillMaxWidth and by fillToConstraints
                    // between the parent edges.
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                    top.linkTo(orDivider.bottom, 16.dp)
                    bottom.linkTo(passwordField.top, 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            label = { Text(stringResource(id = R.string.amuse_app_auth_email)) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            ),
            isError = emailValidation.value?.let { !it.isValid } ?: false,
            errorMessages = validationErrorFormatter.formatError(emailError.value),
            regex = "\\s+".toRegex()
        )

        // password field
        AmusePasswordField(
            value = password.value,
            onValueChange = SignInPasswordChange { dispatch(it) },
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(passwordField) {
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                    top.linkTo(emailField.bottom, 16.dp)
                    // The larger 32dp gap before the login button is repeated as its top margin
                    // further down.
                    bottom.linkTo(loginButton.top, 32.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            label = { Text(stringResource(id = R.string.password_hint)) },
            isError = passwordValidation.value?.let { !it.isValid } ?: false,
            errorText = validationErrorFormatter.formatError(passwordError.value),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    softwareKeyboardController?.hide()
                    if (emailValidation.value?.isValid != false && passwordValidation.value?.isValid != false) {
                        // This mirrors the button's onClick. A login starts unless either
                        // validation is explicitly invalid, because `!= false` lets a null model
                        // pass. For example, a valid email with no password validation proceeds,
                        // while a password marked invalid only hides the keyboard. Loading is set
                        // before the captcha flag is raised.
                        dispatch(AuthAction.SetLoading(true))
                        hCaptchaStarted.value = true
                    }
                }
            ),
            whiteSpacePattern = "\\s+".toRegex()
        )

        // call to action button
        Button(
            onClick = {
                softwareKeyboardController?.hide()
                if (emailValidation.value?.isValid != false && passwordValidation.value?.isValid != false) {
                    // The same rule as the keyboard's Done action applies here. The button itself
                    // is disabled while loading or while canProceedFromLogin is false.
                    dispatch(AuthAction.SetLoading(true))
                    hCaptchaStarted.value = true
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .constrainAs(loginButton) {
                    width = Dimension.fillToConstraints
                    // The 50dp height is given both as a modifier and as a constraint dimension.
                    height = Dimension.value(50.dp)
                    top.linkTo(passwordField.bottom, 32.dp)
                    bottom.linkTo(forgotPassword.top, 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            enabled = !isLoading.value && canProceedFromLogin.value,
            shape = CircleShape,
            contentPadding = PaddingValues(4.dp, 0.dp)
        ) {
            // LoginButtonContent receives the State object itself rather than its value.
            LoginButtonContent(isLoading)
        }

        // forgot password
        Text(
            modifier = Modifier.clickable(onClick = { dispatch(NavigationAction.Navigate("forgot_password")) }).constrainAs(forgotPassword) {
                // As the last item, forgotPassword has no bottom link, so the sequence stays open
                // at the bottom of the layout. The click modifier is applied before the
                // constraints.
                width = Dimension.wrapContent
                height = Dimension.wrapContent
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(loginButton.bottom, 16.dp)
            },
            text = stringResource(R.string.amuse_app_auth_forgot_password_for_email),
            style = appTypography().body2
        )
    }

    // the captcha is shown once a login was requested; its token completes the login
    if (hCaptchaStarted.value) {
        // The callback handles three kinds of response: success, failure and events.
        HCaptchaCompose(hCaptchaConfig, { hCaptchaResponse ->
            when (hCaptchaResponse) {
                is HCaptchaResponse.Success -> {
                    // Email and password are read from the store when the token arrives, and are
                    // sent together with the token and the signup flag.
                    dispatch(AuthAction.Login(email.value, password.value, hCaptchaResponse.token, isSignup.value))
                    // Clearing the flag removes HCaptchaCompose from composition, so the captcha
                    // is not shown again until another login request.
                    hCaptchaStarted.value = false
                    dispatch(AuthAction.Companion)
                }
                is HCaptchaResponse.Failure -> {
                    // On failure, the flag is cleared first, then LoginFailed is dispatched, and
                    // finally the captcha error's message is shown in a snackbar.
                    hCaptchaStarted.value = false
                    dispatch(AuthAction.LoginFailed)
                    dispatch(InformationAction.ShowSnackBar(hCaptchaResponse.error.message))
                }
                is HCaptchaResponse.Event -> {
                    // When the captcha opens, loading turns off because the user now has to
                    // interact with it. All other events are ignored, and the flag stays true.
                    if (hCaptchaResponse.event == HCaptchaEvent.Opened) {
                        dispatch(AuthAction.SetLoading(false))
                    }
                }
            }
        })
    }
}
