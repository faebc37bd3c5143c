/*
 * Shows a forgot-password form driven by a Redux store of AppState. ForgotPasswordScreen copies
 * three authState fields (email, email validation and the loading flag) into Compose state through
 * store subscriptions. It then passes plain values and a dispatcher to
 * ForgotPasswordScreenComponent. Typing dispatches an email update and then a validation, and the
 * button dispatches a forgot-password request. The component takes plain values and a nullable
 * dispatcher, so it can render without a store, and then input dispatches nothing.
 */
package io.amuse.android.presentation.compose.screen.forgotpassword

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.auth.action.AuthAction
import io.amuse.android.presentation.compose.amuseColors
import io.amuse.android.presentation.compose.appTypography
import io.amuse.android.presentation.compose.component.button.AmuseButton
import io.amuse.android.presentation.compose.component.textField.AmuseTextField
import io.amuse.android.presentation.compose.validation.rememberValidationErrorFormatter
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore

@Composable
fun ForgotPasswordScreen() {
    // The store is read directly only for the initial values. Later changes arrive through the
    // subscriptions below.
    val store = rememberStore<AppState>()
    // A null email becomes an empty string, so the field always gets text.
    val emailState = remember { mutableStateOf(store.state.authState.email ?: "") }
    // The key is the remembered state object, which stays the same across recompositions. So the
    // listener is registered once and is removed in onDispose when the screen leaves composition.
    DisposableEffect(emailState) {
        // The listener runs after every dispatched action, not only email changes. Writing an
        // equal value to mutableStateOf does not trigger recomposition under its default
        // structural-equality policy.
        val unsubscribe = store.subscribe {
            emailState.value = store.state.authState.email ?: ""
        }
        onDispose {
            unsubscribe()
        }
    }
    // Null means no validation has run yet. That shows no error and keeps the button disabled.
    val emailValidationState =
        remember { mutableStateOf<ValidationModel?>(store.state.authState.emailValidation) }
    DisposableEffect(emailValidationState) {
        val unsubscribe = store.subscribe {
            emailValidationState.value = store.state.authState.emailValidation
        }
        onDispose {
            unsubscribe()
        }
    }
    // Follows the same subscribe-and-mirror pattern as the email state, here for the request's
    // loading flag.
    val isLoadingState = remember { mutableStateOf<Boolean>(store.state.authState.isLoading) }
    DisposableEffect(isLoadingState) {
        val unsubscribe = store.subscribe {
            isLoadingState.value = store.state.authState.isLoading
        }
        onDispose {
            unsubscribe()
        }
    }
    val dispatcher = rememberDispatcher()
    ForgotPasswordScreenComponent(
        emailState.value,
        emailValidationState.value,
        isLoadingState.value,
        dispatcher
    )
}

@Composable
fun ForgotPasswordScreenComponent(
    email: String? = "",
    emailValidation: ValidationModel? = null,
    isLoading: Boolean = false,
    dispatcher: Dispatcher? = null
) {
    val validationFormatter = rememberValidationErrorFormatter()
    // Only the first validation error is shown. A null model or an empty list gives null, so no
    // message is formatted.
    val validationErrorModel = emailValidation?.validationErrorList?.firstOrNull()
    // imePadding shrinks the layout above the soft keyboard, so the bottom-anchored button stays
    // visible while typing.
    val applyButtonModifier = Modifier
        .padding(16.dp)
        .fillMaxSize()
        .imePadding()
    ConstraintLayout(
        modifier = applyButtonModifier
    ) {
        // The title, subtitle and field chain downward from the top. Only the button is anchored
        // to the bottom.
        val (title, subtitle, emailField, nextButton) = createRefs()

        Text(
            stringResource(R.string.amuse_app_forgot_password_screen_forgot_password),
            color = amuseColors().primary,
            style = appTypography().h4,
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top, 16.dp)
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end, 16.dp)
            }
        )
        Text(
            stringResource(R.string.amuse_app_forgot_password_screen_enter_email_below),
            style = appTypography().body2,
            textAlign = TextAlign.Center,
            modifier = Modifier.constrainAs(subtitle) {
                top.linkTo(title.bottom, 16.dp)
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end, 16.dp)
            },
        )
        AmuseTextField(
            email ?: "",
            {
                // The update is dispatched before the validation. Both carry the typed text, so
                // validation does not depend on the store already holding the new email.
                dispatcher?.invoke(AuthAction.EmailUpdate(it))
                dispatcher?.invoke(AuthAction.ValidateEmail(it))
            },
            modifier = Modifier.constrainAs(emailField) {
                top.linkTo(subtitle.bottom, 16.dp)
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end, 16.dp)
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            isError = emailValidation?.let { !it.isValid } ?: false,
            errorMessages = validationFormatter.formatError(validationErrorModel)
        )
        // Enabled only when a validation exists, is valid, and no request is loading. For example,
        // a null validation gives null == true, which is false, so the button stays disabled. A
        // click sends the email prop, falling back to an empty string.
        AmuseButton(
            text = stringResource(R.string.amuse_app_all_purpose_next),
            isLoading = isLoading,
            enabled = emailValidation?.isValid == true && !isLoading,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(nextButton) {
                    // The 16dp margins are added on top of the container's own 16dp padding.
                    bottom.linkTo(parent.bottom, 16.dp)
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                },
            onClick = {
                dispatcher?.invoke(AuthAction.ForgotPassword(email ?: ""))
            },
            contentPadding = PaddingValues(16.dp),
        )
    }
}
