package io.amuse.android.presentation.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.amuse.android.R
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.presentation.compose.component.button.AmuseButton
import io.amuse.android.presentation.compose.component.button.AmuseTextButton
import io.amuse.android.presentation.compose.component.dialog.GenericAmuseDialog
import io.amuse.android.presentation.compose.validation.rememberValidationErrorFormatter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.reduxkotlin.compose.rememberStore

@Composable
fun HandleAlertDialog(dispatcher: (Any) -> Unit) {
    val store = rememberStore<AppState>()
    // The holder is seeded with the current store state so the first composition renders correctly
    // before any store update arrives.
    val holder = remember { mutableStateOf(store.state.informationState) }
    val informationState by remember {
        derivedStateOf { holder.value }
    }
    // Keep the holder in sync with the store's information state
    DisposableEffect(holder.value) {
        // Each store change copies the latest information state into the holder. Because the
        // effect is keyed on holder.value, it also resubscribes after every change, and onDispose
        // drops the previous subscription so only one stays active.
        val unsubscribe = store.subscribe { holder.value = store.state.informationState }
        onDispose { unsubscribe() }
    }

    val uriHandler = LocalUriHandler.current
    val validationErrorFormatter = rememberValidationErrorFormatter()

    // Texts are resolved on every composition, even while the dialog is hidden.
    val dialogTitle = informationState.errorDialogTitle
        ?: informationState.dialogTitleResourceId?.let { stringResource(it) }

    // Precedence: an explicit message, then the first validation error, then a resource, then a
    // generic error title.
    val dialogMessage = informationState.errorDialogMessage
        ?: informationState.errorList?.firstOrNull()?.let { validationErrorFormatter.formatError(it) }
        ?: informationState.dialogMessageResourceId?.let { stringResource(it) }
        ?: stringResource(id = R.string.core_error_title)

    val showDismiss = !informationState.errorDialogDismissText.isNullOrEmpty() ||
            informationState.dialogDismissTextResourceId != null
    val dismissText = informationState.errorDialogDismissText
        ?: informationState.dialogDismissTextResourceId?.let { stringResource(it) }

    val dialogActionText = informationState.errorDialogActionText
        ?: informationState.dialogActionTextResourceId?.let { stringResource(it) }
        ?: stringResource(id = R.string.core_btn_ok)

    if (informationState.showErrorDialog) {
        GenericAmuseDialog(
            title = dialogTitle,
            text = dialogMessage,
            onDismissRequest = {
                dispatcher(InformationAction.DismissInformationDialog)
            },
            actions = {
                if (showDismiss) {
                    AmuseTextButton(
                        text = dismissText!!,
                        onClick = { dispatcher(InformationAction.DismissInformationDialog) }
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
                AmuseButton(
                    text = dialogActionText,
                    onClick = {
                        informationState.navigateToUrl?.let {
                            // The URL opens before the dialog is dismissed, and the dialog is
                            // dismissed whether or not a URL is set.
                            uriHandler.openUri(it)
                        }
                        dispatcher(InformationAction.DismissInformationDialog)
                    }
                )
            }
        )
    }
}

@Composable
fun HandleSnackbar(
    dispatcher: (Any) -> Unit,
    snackbarHostState: SnackbarHostState
) {
    val store = rememberStore<AppState>()
    val holder = remember { mutableStateOf(store.state.informationState) }
    val informationState by remember {
        derivedStateOf { holder.value }
    }
    // Keep the holder in sync with the store's information state
    DisposableEffect(holder.value) {
        // Each store change copies the latest information state into the holder. Because the
        // effect is keyed on holder.value, it also resubscribes after every change, and onDispose
        // drops the previous subscription so only one stays active.
        val unsubscribe = store.subscribe { holder.value = store.state.informationState }
        onDispose { unsubscribe() }
    }
    val context = LocalContext.current

    // The resource string is resolved here because stringResource is composable and cannot be
    // called inside the coroutine below.
    val message = informationState.errorMessageResourceId?.let { stringResource(id = it) }

    // Keyed on the state hash, so a snackbar is shown once per distinct information state.
    // Recompositions with an unchanged hash do not show it again.
    LaunchedEffect(key1 = informationState.hash) {
        withContext(Dispatchers.Main) {
            // An empty errorMessage counts as absent and falls through to the resource string. A
            // resource string is suffixed as "text: extra" when additionalMessageForResourceId is
            // set.
            val message = informationState.errorMessage?.ifEmpty { null }
                ?: message?.let { stringResult ->
                    informationState.additionalMessageForResourceId?.let { "$stringResult: $it" }
                        ?: stringResult
                }
            message?.also {
                val result = snackbarHostState.showSnackbar(
                    message = it,
                    actionLabel = informationState.buttonLabel
                        ?: context.getString(R.string.amuse_app_generic_ok),
                    duration = SnackbarDuration.Long
                )
                if (result == SnackbarResult.ActionPerformed) {
                    informationState.screenToNavigateToOnOk?.let { screen ->
                        dispatcher(NavigationAction.Navigate(screen))
                    }
                }
                // The snackbar is cleared after it closes, whether it timed out or its action was
                // tapped. When there is no message, nothing is dispatched.
                dispatcher(InformationAction.ClearSnackBar)
            }
        }
    }
    SnackbarHost(snackbarHostState) { snackbarData ->
        Snackbar(
            snackbarData = snackbarData,
            actionOnNewLine = informationState.buttonOnNewLine
        )
    }
}
