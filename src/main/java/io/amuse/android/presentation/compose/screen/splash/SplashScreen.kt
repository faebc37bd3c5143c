/*
 * Shows a full-screen splash with a centred progress spinner while the app decides where to go.
 * When an intent names a destination, it navigates there after a short delay. Otherwise it
 * dispatches a remote-config sync and precondition check, then shows a blocking dialog if the
 * result is a critical error or a required update. The store's splash state is copied into Compose
 * state through a store subscription, which is removed when the screen leaves composition.
 */
package io.amuse.android.presentation.compose.screen.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavHostController
import io.amuse.android.R
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.splash.SplashAction
import io.amuse.android.domain.redux.splash.SplashStateMachine
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.component.button.AmuseButton
import io.amuse.android.util.extension.getActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore

/**
 * Confirm is the only way to close the dialog, because onDismissRequest does nothing and both
 * back-press and outside-tap dismissal are turned off.
 */
@Composable
fun PreConditionDialog(title: String, message: String, confirm: () -> Unit) = AlertDialog(
    onDismissRequest = {},
    confirmButton = { AmuseButton(text = stringResource(R.string.amuse_app_generic_ok), onClick = { confirm() }) },
    title = { Text(text = title) },
    text = { Text(text = message) },
    backgroundColor = MixTapeColors.surfaceInverted2,
    contentColor = colorResource(id = R.color.surface),
    properties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    )
)

@Composable
fun SplashScreen(
    intentNavigationScreen: String? = null,
    navHostController: NavHostController? = null
) {
    val store = rememberStore<AppState>()
    // Seeded from the store's current splash state so the first frame is correct before any store
    // update arrives.
    val state = remember { mutableStateOf(store.state.splashState) }
    // Keyed on the remembered state object, so it subscribes once and does not resubscribe on
    // recomposition.
    DisposableEffect(state) {
        val subscription = store.subscribe { state.value = store.state.splashState }
        // store.subscribe returns an unsubscribe function, which is called here to stop updates
        // after the screen is gone.
        onDispose { subscription() }
    }
    val dispatch = rememberDispatcher()
    val context = LocalContext.current

    LaunchedEffect(intentNavigationScreen) {
        // Short delay before handling the navigation requested by the intent
        delay(500)
        // A null or empty destination, or a missing navHostController, means no navigation
        // happens.
        intentNavigationScreen?.takeIf { it.isNotEmpty() }?.apply { navHostController?.navigate(this) {
            // Pop up to the start destination inclusively, so that back press does not return to the splash screen.
            popUpTo(navHostController.graph.startDestinationId) {
                inclusive = true
            }
        } }
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background))
    ) {
        val (circularProgressReference) = createRefs()

        CircularProgressIndicator(
            color = colorResource(id = R.color.primary),
            strokeWidth = 4.dp,
            modifier = Modifier.constrainAs(circularProgressReference) {
                centerHorizontallyTo(parent)
                centerVerticallyTo(parent)
            }
        )
    }

    // Any non-null intent destination, even an empty one, skips both the precondition check and
    // the dialogs.
    if (intentNavigationScreen == null) {
        // Keyed on Unit, so the check is dispatched once while this branch stays composed.
        LaunchedEffect(Unit) {
            withContext(Dispatchers.IO) {
                dispatch(SplashAction.SyncRemoteConfigAndRunPreconditionCheck)
            }
        }

        // Any other state shows no dialog, and the spinner stays visible.
        when (state.value.splashStateMachine) {
            SplashStateMachine.IsCriticalError -> PreConditionDialog(stringResource(R.string.we_are_currently_having_issues_title), stringResource(R.string.we_are_currently_having_technical_issues_body)) {
                // If no activity is found from the context, confirming does nothing.
                context.getActivity()?.finishAndRemoveTask()
            }

            SplashStateMachine.UpdateNeeded -> PreConditionDialog(stringResource(R.string.force_user_update_app_headline), stringResource(R.string.force_user_update_app_msg)) {
                dispatch(SplashAction.LaunchPlayStoreUpdate)
            }
            else -> {}
        }
    }
}
