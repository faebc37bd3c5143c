/*
 * Renders the one-time-code entry screen: it reads its code, cookie, id, mode, error and loading
 * values from the Redux AppState and sends user input back as OtpAction dispatches. The typed code
 * is stored with UpdateOtpCode, and the field redraws from the store, so the store holds the text
 * shown. Three paths lead to verification: the keyboard's next action, typing the sixth character,
 * and the next button. Each path goes through hideKeyboardAndOtpVerify, which hides the keyboard
 * and dispatches OtpVerifyRequest only when both code and cookie are present. The email shown is
 * chosen by otpParam, and a new non-null error message shakes the code field.
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.otp.OtpAction
import io.amuse.android.domain.redux.otp.OtpParam
import io.amuse.android.presentation.compose.AmuseTheme
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.appTypography
import io.amuse.android.presentation.compose.component.OtpTextField
import io.amuse.android.presentation.compose.component.animation.ShakeConfig
import io.amuse.android.presentation.compose.component.animation.rememberShakeController
import io.amuse.android.presentation.compose.component.animation.shake
import io.amuse.android.presentation.compose.component.button.AmuseButton
import io.amuse.android.presentation.compose.util.rememberKeyboardVisibility
import io.amuse.android.util.LoadingState
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState
import timber.log.Timber

@Composable
fun OtpScreen() {

    // The dispatcher is passed into the verify helper so that helper can send actions without
    // touching composition itself.
    val dispatcher = rememberDispatcher()

    // Each selectState subscribes to one slice of AppState, and the screen recomposes when that
    // selected value changes.
    val otpCode by selectState<AppState, String?> { otpState.otpCode }
    val otpCookie by selectState<AppState, String?> { otpState.otpCookie }
    // A missing otpId becomes 0L here, so the verify helper always receives a Long, and an absent
    // id is sent as 0.
    val otpId by selectState<AppState, Long> { otpState.otpId ?: 0L }
    val otpParam by selectState<AppState, OtpParam?> { otpState.otpParam }
    val errorMessage by selectState<AppState, String?> { otpState.errorMessage }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Loading is derived as a Boolean, so only switches into or out of LoadingState.Loading
    // trigger recomposition.
    val isLoading by selectState<AppState, Boolean> { otpState.loadingState == LoadingState.Loading }
    // The selector branches on otpParam as read in this composition: SIGN_UP reads the signup
    // email, LOGIN the auth email and SETTINGS the account email. A null otpParam yields null,
    // which the header text shows as nothing.
    val email by selectState<AppState, String?> {
        when (otpParam) {
            null -> null
            OtpParam.SIGN_UP -> signupState.email
            OtpParam.LOGIN -> authState.email
            OtpParam.SETTINGS -> accountState.email
        }
    }

    val shakeController = rememberShakeController()
    val isKeyboardShown by rememberKeyboardVisibility()

    // Keyed on Unit, so it is set up once. onDispose hides the keyboard when the screen leaves
    // composition, so it does not stay open over whatever replaces it.
    DisposableEffect(Unit) {
        onDispose {
            keyboardController?.hide()
        }
    }

    // Keyed on errorMessage, so the shake restarts for each new message. The same message set
    // twice in a row does not change the key and does not shake again. Clearing the message to
    // null restarts the effect but skips the shake.
    LaunchedEffect(errorMessage) {
        if (errorMessage != null) {
            shakeController.shake(ShakeConfig(iterations = 5, translateX = 25f))
        }
    }

    AmuseTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // imePadding comes before the fixed padding, so the column shrinks above the soft
                // keyboard and the bottom buttons stay reachable.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .imePadding()
                        .padding(16.dp)
                        .fillMaxSize(),
                ) {
                    Text(
                        modifier = Modifier
                            .padding(top = 16.dp, start = 16.dp),
                        text = stringResource(
                            id = R.string.amuse_app_auth_otp_verifiy_header,
                        ),
                        style = appTypography().h4
                    )
                    // The prompt and the email are one annotated string, so only the email span
                    // gets the bold style while sharing the line with the prompt.
                    Text(
                        text = buildAnnotatedString {
                            append(stringResource(id = R.string.amuse_app_otp_please_type_in_verification))
                            append(" ")
                            withStyle(
                                style = SpanStyle(
                                    color = MixTapeColors.onSurfaceDefault,
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                append(email.orEmpty())
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 0.dp, top = 16.dp)
                    )
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, end = 0.dp, top = 24.dp, bottom = 2.dp),
                        text = stringResource(id = R.string.amuse_app_auth_otp_code),
                        style = appTypography().caption
                    )
                    // A new TextFieldValue is built from the stored code on every recomposition,
                    // with the caret at the end. For example, otpCode "123" gives TextRange(3),
                    // which puts the caret after the third digit. A null code gives empty text
                    // with the caret at 0.
                    OtpTextField(
                        modifier = Modifier
                            .shake(shakeController)
                            .fillMaxWidth()
                            .padding(start = 8.dp, end = 8.dp, bottom = 2.dp),
                        value = TextFieldValue(
                            text = otpCode.orEmpty(),
                            selection = TextRange(otpCode?.length ?: 0)
                        ),
                        keyboardActions = KeyboardActions(onNext = {
                            hideKeyboardAndOtpVerify(
                                keyboardController,
                                dispatcher,
                                otpCode,
                                otpCookie,
                                otpId,
                                otpParam
                            )
                        }),
                        onValueChange = {
                            if (it.text.length <= 6) {
                                // Text longer than six characters is never dispatched, so the
                                // stored code stays unchanged and the field redraws without the
                                // extra character. For example, a seventh digit typed after
                                // "123456" is dropped.
                                dispatcher(OtpAction.UpdateOtpCode(it.text))
                            }
                            // Verify automatically once all six digits are entered
                            if (it.text.length == 6) {
                                // The code is the typed text; otpCookie, otpId and otpParam are
                                // read when this lambda was composed. The verify request is sent
                                // only when the cookie is non-null.
                                hideKeyboardAndOtpVerify(
                                    keyboardController,
                                    dispatcher,
                                    it.text,
                                    otpCookie,
                                    otpId,
                                    otpParam
                                )
                            }
                        }
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = errorMessage.orEmpty(),
                        color = MixTapeColors.error2,
                        textAlign = TextAlign.Center,
                        style = amuseTypography().caption,
                    )
                    // The weighted spacer takes all leftover height, which pushes the buttons to
                    // the bottom of the column.
                    Spacer(
                        modifier = Modifier.fillMaxWidth().weight(1f)
                    )
                    // The buttons fade out while the soft keyboard is visible. In that state,
                    // verification comes from the keyboard's next action or from typing the sixth
                    // digit.
                    AnimatedVisibility(visible = !isKeyboardShown, enter = fadeIn(), exit = fadeOut()) {
                        Column {
                            // The button is disabled and shows its spinner while the verify state
                            // is Loading, so taps are ignored until loading ends.
                            AmuseButton(
                                modifier = Modifier
                                    .defaultMinSize(minHeight = 48.dp)
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                enabled = !isLoading,
                                text = stringResource(id = R.string.amuse_app_all_purpose_next).uppercase(),
                                isLoading = isLoading,
                                onClick = {
                                    hideKeyboardAndOtpVerify(
                                        keyboardController,
                                        dispatcher,
                                        otpCode,
                                        otpCookie,
                                        otpId,
                                        otpParam
                                    )
                                }
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            // Resend dispatches OtpRequest with the current cookie, and a click
                            // does nothing when the cookie is null. This button does not depend on
                            // isLoading.
                            OutlinedButton(
                                onClick = {
                                    otpCookie?.let {
                                        dispatcher(OtpAction.OtpRequest(it))
                                    }
                                },
                                modifier = Modifier
                                    .height(48.dp)
                                    .fillMaxWidth()
                                    .padding(start = 16.dp, end = 16.dp)
                            ) {
                                Text(
                                    text = stringResource(R.string.amuse_app_auth_otp_resend_code),
                                    style = amuseTypography().button
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(32.dp))
                }
            }
        }
    }
}

/**
 * Shared verify entry point for the three triggers on the screen. The caller passes in the values
 * it holds, so which code is verified depends on the caller: the sixth-digit path passes the
 * freshly typed text, and the others pass the stored otpCode.
 */
fun hideKeyboardAndOtpVerify(
    keyboardController: SoftwareKeyboardController?,
    dispatcher: Dispatcher,
    otpCode: String?,
    otpCookie: String?,
    otpId: Long,
    otpParam: OtpParam?
) {
    // Only the id and the mode are logged, not the code or the cookie.
    Timber.d("otpId: $otpId, otpParam: $otpParam")
    // The keyboard is hidden before the null check, so a trigger hides it even when no request is
    // sent.
    keyboardController?.hide()
    // When either the code or the cookie is null, nothing is dispatched. The screen then stays as
    // it is with no error set.
    if (otpCode != null && otpCookie != null) {
        // otpId is passed by name among positional arguments. This is why otpCookie and otpParam
        // still line up by position after it.
        dispatcher(OtpAction.OtpVerifyRequest(otpCode, otpId = otpId, otpCookie, otpParam))
    }
}
