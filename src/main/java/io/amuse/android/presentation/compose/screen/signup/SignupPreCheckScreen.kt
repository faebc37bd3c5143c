/*
 * Renders the first sign-up step, where the user agrees to the terms and either types an email or
 * picks a Google account, with all state held in a Redux store. It reads slices of signupState
 * through selectState (email, validation model, first error, loading flag) and sends every user
 * input back as a dispatched action instead of keeping local state. Typing dispatches
 * SetSignupEmail; the email change reruns ValidateEmail, and the resulting validity gates the Done
 * key and the continue button before CheckEmailAvailable is dispatched. Google sign-in goes
 * through an activity-result launcher whose callback either records and checks the account or
 * shows a snackbar and signs out.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationError
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.model.account.isValid
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.otp.OtpAction
import io.amuse.android.domain.redux.otp.OtpParam
import io.amuse.android.domain.redux.signup.SignupAction
import io.amuse.android.presentation.compose.appTypography
import io.amuse.android.presentation.compose.component.LinkTextData
import io.amuse.android.presentation.compose.component.LinkText
import io.amuse.android.presentation.compose.component.button.AmuseButton
import io.amuse.android.presentation.compose.component.textField.AmuseTextField
import io.amuse.android.presentation.compose.screen.auth.GoogleSignInContract
import io.amuse.android.presentation.compose.screen.auth.component.OrDivider
import io.amuse.android.presentation.compose.screen.signup.component.GoogleSignupButton
import io.amuse.android.presentation.compose.validation.rememberValidationErrorFormatter
import io.amuse.android.util.getResString
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState

@Composable
fun SignUpPreCheckScreen(
    googleSignInClient: GoogleSignInClient,
) {
    // The formatter turns a ValidationError into the text shown under the email field.
    val formatter = rememberValidationErrorFormatter()

    val dispatcher = rememberDispatcher()
    val uriHandler = LocalUriHandler.current

    // A null email in the store becomes an empty string, so the text field and the validation
    // effect always get a non-null value.
    val email by selectState<AppState, String> { signupState.email ?: "" }

    val emailValidationModel by selectState<AppState, ValidationModel> { signupState.emailValidationModel }

    // Only the first error in the list is shown; a null list or an empty list both give null,
    // which means no error message.
    val emailError by selectState<AppState, ValidationError?> {
        signupState.emailValidationModel.validationErrorList?.firstOrNull()
    }

    val isLoading by selectState<AppState, Boolean> { signupState.isLoading }

    // The callback gets the result of GoogleSignInContract, which may be null when no account
    // comes back.
    val googleSignInLauncher = rememberLauncherForActivityResult(GoogleSignInContract(googleSignInClient)) { amuseGoogleAccount ->

        val account =
            amuseGoogleAccount.takeIf {
                // The safe call yields null for a null account, so the comparison with true keeps
                // only accounts that are non-null and pass isValid; every other case leaves
                // account null.
                it?.let { acc ->
                    acc.isValid()
                } == true
            }

        if (account != null) {
            // The account's email is stored first, then the availability check is dispatched with
            // the Google account attached so the store can tell this path from a typed email.
            dispatcher(SignupAction.SetSignupEmail(account.email!!))
            dispatcher(SignupAction.CheckEmailAvailable(email, amuseGoogleAccount))
        } else {
            // A missing or invalid account shows a snackbar and signs out of Google, so the next
            // attempt starts from a fresh account choice.
            dispatcher(InformationAction.ShowSnackBar(getResString(R.string.amuse_app_auth_amuse_on_google_not_found)))
            dispatcher(SignupAction.SignOutFromGoogle)
        }
    }

    // Keyed on email, so validation runs once on entry, including for the empty string, and again
    // after every change the store makes to the email.
    LaunchedEffect(key1 = email) {
        dispatcher(SignupAction.ValidateEmail(email))
    }

    // The Unit key runs this once when the screen enters composition, tagging the OTP flow that
    // follows as sign-up.
    LaunchedEffect(key1 = Unit) {
        dispatcher(OtpAction.SetOtpParam(OtpParam.SIGN_UP))
    }

    Surface(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.amuse_app_signup_sign_up),
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.brown_std_regular, FontWeight.Bold, FontStyle.Normal)),
                style = appTypography().h3,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Plain pieces carry only text; the two links also carry a tag and a URL annotation,
            // and their onClick opens it.item with the platform URI handler.
            LinkText(
                linkTextData = listOf(
                    LinkTextData(text = stringResource(R.string.amuse_app_signup_by_creating_an_account_i_agree)),
                    LinkTextData(text = " "),
                    LinkTextData(
                        text = stringResource(R.string.amuse_app_signup_terms_and_conditions),
                        tag = stringResource(R.string.amuse_app_signup_terms_tag_must_match_terms_and_conditions),
                        annotation = stringResource(R.string.link_legal_terms_of_use),
                        onClick = { uriHandler.openUri(it.item) },
                    ),
                    LinkTextData(text = " ${stringResource(R.string.amuse_app_signup_space_and_space)} "),
                    LinkTextData(
                        text = stringResource(R.string.amuse_app_signup_privacy_policy),
                        tag = stringResource(R.string.amuse_app_signup_privacy_tag_must_match_privacy_policy),
                        annotation = stringResource(R.string.link_legal_privacy_policy),
                        onClick = { uriHandler.openUri(it.item) },
                    ),
                ),
                contentDescription = stringResource(R.string.amuse_app_signup_by_creating_an_account_i_agree),
            )

            Spacer(modifier = Modifier.height(48.dp))

            // The field shows the email from the store and writes each edit back through
            // SetSignupEmail, so what it displays only changes after the store updates.
            AmuseTextField(
                modifier = Modifier.fillMaxWidth(),
                value = email,
                onValueChange = { dispatcher(SignupAction.SetSignupEmail(it)) },
                label = {
                    Text(text = stringResource(R.string.amuse_app_signup_email))
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        if (emailValidationModel.isValid) {
                            // The Done key checks validity again itself, because the keyboard
                            // action is not tied to the button's enabled state.
                            dispatcher(SignupAction.CheckEmailAvailable(email = email))
                        }
                    },
                ),
                regex = Regex("\\s+"),
                isError = !emailValidationModel.isValid,
                errorMessages = formatter.formatError(emailError),
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The button is disabled while the email is invalid or a request is in flight, which
            // stops duplicate availability checks from taps.
            AmuseButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = emailValidationModel.isValid && !isLoading,
                text = stringResource(R.string.registration_lbl_header).uppercase(),
                contentPadding = PaddingValues(16.dp),
                isLoading = isLoading,
                onClick = {
                    if (emailValidationModel.isValid) {
                        // The validity check is repeated here, so a click can only dispatch a
                        // check for an email that passed validation.
                        dispatcher(SignupAction.CheckEmailAvailable(email = email))
                    }
                },
            )

            OrDivider(modifier = Modifier.fillMaxWidth())

            // The button is handed the launcher, and its result comes back in the callback above.
            GoogleSignupButton(Modifier.fillMaxWidth(), googleSignInLauncher)
        }
    }
}
