/*
 * Hosts the release-builder flow, reading the release-builder, debug and account slices from the
 * Redux store. Keyed effects keep derived state in step with those slices. It renders a scaffold
 * whose top bar and nav host move through the flow by dispatching actions. The tier comes from a
 * debug mock tier when that is enabled, otherwise from the account's tier. A one-track release
 * copies its name and language onto that track, and each destination uses the NavBackStackEntry
 * extension to push its title into the store, where the top bar reads it.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.account.AccountState
import io.amuse.android.domain.redux.debug.state.DebugState
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBNavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.domain.redux.releaseBuilder.state.RBState
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.component.navHost.AmuseNavHost
import io.amuse.android.presentation.compose.component.topBar.AmuseTopBar
import io.amuse.android.presentation.compose.extension.ConnectionState
import io.amuse.android.presentation.compose.extension.connectivityState
import io.amuse.android.util.extension.getActivity
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState

@Composable
fun RBScreen(navController: NavHostController) {
    val dispatcher = rememberDispatcher()
    val scaffoldState = rememberScaffoldState()
    val rbStateSlice = selectState<AppState, RBState> { rbState }
    val debugStateSlice = selectState<AppState, DebugState> { debugState }
    val accountStoreSlice = selectState<AppState, AccountState> { accountState }
    val networkConnectivity by connectivityState()
    DisposableEffect(Unit) {
        onDispose { }
    }

    // Reruns when the mock flag, mock tier or user tier changes. The mock tier wins when enabled;
    // otherwise the user's tier is used only if it is non-null, and nothing is dispatched when
    // neither case applies.
    LaunchedEffect(debugStateSlice.value.useMockTier, debugStateSlice.value.mockTier, accountStoreSlice.value.user?.tier) {
        when {
            debugStateSlice.value.useMockTier -> dispatcher(RBAction.UpdateTier(rbStateSlice.value, debugStateSlice.value.mockTier, accountStoreSlice.value.user))
            accountStoreSlice.value.user?.tier != null -> {
                dispatcher(RBAction.UpdateTier(rbStateSlice.value, accountStoreSlice.value.user?.tier!!, accountStoreSlice.value.user))
            }
        }
    }

    // With exactly one track, lastIndex is 0, so that single track takes the release name and
    // language. Keying on size means adding or removing tracks also re-triggers this check.
    LaunchedEffect(key1 = rbStateSlice.value.trackList.size, key2 = rbStateSlice.value.releaseName, key3 = rbStateSlice.value.releaseLanguage) {
        if (rbStateSlice.value.trackList.size == 1) {
            dispatcher(TrackAction.SetTrackTitle(rbStateSlice.value.trackList.lastIndex, rbStateSlice.value.releaseName))
            dispatcher(TrackAction.SetTrackLanguage(rbStateSlice.value.trackList.lastIndex, rbStateSlice.value.releaseLanguage))
        }
    }

    // One 400 ms float tween, handed to the nav graph for its transitions.
    val transitionSpec = tween<Float>(durationMillis = 400)

    val context = LocalContext.current

    // Keyed on snackBarText, so the toast shows once per text change rather than on every
    // recomposition.
    LaunchedEffect(rbStateSlice.value.snackBarText) {
        rbStateSlice.value.snackBarText?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
    }

    // Leaves the activity when only one non-graph destination is on the back stack
    val backAction: () -> Unit = {
        val count = navController.currentBackStack.value.count { it.destination !is NavGraph }
        if (count == 1) {
            // Hands the press to the activity so it can close the screen; if the context yields no
            // activity, nothing happens.
            context.getActivity()?.onBackPressedDispatcher?.onBackPressed()
        } else {
            // Otherwise going back within the flow is done through the store rather than by
            // popping navController here.
            dispatcher(RBNavigationAction.Back)
        }
    }

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            Column {
                // Passes backAction and a plain Back dispatch as two separate callbacks;
                // AmuseTopBar decides which control uses each.
                AmuseTopBar(
                    rbStateSlice.value.tobBarTitle,
                    backAction,
                    { dispatcher(RBNavigationAction.Back) },
                )
                AnimatedVisibility(visible = networkConnectivity == ConnectionState.Unavailable) {
                }
            }
        },
        backgroundColor = MixTapeColors.surface4,
    ) { padding ->
        AmuseNavHost(navController, RBRoutes.RB_SPLASH.path, builder = { rbScreenGraph(transitionSpec, dispatcher, rbStateSlice) })
    }
}

/**
 * Dispatches a title update only while this entry is STARTED and the stored title differs, so a
 * destination stops dispatching once the store matches its title. Entries in any other lifecycle
 * state, such as RESUMED, change nothing.
 */
@Composable
fun NavBackStackEntry.updateTopBar(title: String) {
    val dispatcher = rememberDispatcher()
    val tobBarTitle by selectState<AppState, String> { rbState.tobBarTitle }
    if (lifecycle.currentState === Lifecycle.State.STARTED) {
        if (tobBarTitle != title) {
            dispatcher(RBAction.UpdateTopBar(title))
        }
    }
}
