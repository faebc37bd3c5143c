/*
 * Renders a release-builder debug bottom sheet whose state comes from the redux store and whose
 * buttons only dispatch actions. DebugMenu opens four store subscriptions and copies rbState,
 * debugState, the artist id and the user into Compose state. It dispatches a one-time load of the
 * action history, then hands plain snapshots to DebugMenuComponent. DebugMenuComponent holds no
 * state and turns each tap into a dispatched action. ActionComponent draws one row of the action
 * history.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.debug

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.model.user.User
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.debug.action.DebugAction
import io.amuse.android.domain.redux.debug.state.DebugState
import io.amuse.android.domain.redux.releaseBuilder.action.DraftAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBNavigationAction
import io.amuse.android.domain.redux.releaseBuilder.state.RBState
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.component.bottomSheetDialog.HeaderDescriptionSurfaceTemplate
import io.amuse.android.presentation.compose.component.button.AmuseButton
import io.amuse.android.presentation.compose.component.button.AmuseOutlinedButton
import io.amuse.android.presentation.compose.component.selectors.AmuseRadioButtonWithText
import io.amuse.android.presentation.compose.component.selectors.AmuseSwitchComponentWithText

import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore

/**
 * The same modifier goes to the Column and to both Texts, so a caller's padding or size is applied
 * at each of those levels. The row is always 50dp tall, so a long subtitle is cut to one line and
 * does not grow the row.
 */
@Composable
fun ActionComponent(modifier: Modifier = Modifier, title: String, subtitle: String? = null) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        androidx.compose.material.Text(
            text = title,
            modifier = modifier.fillMaxWidth(),
            style = amuseTypography().subtitle1
        )

        // With a null subtitle only the title is drawn, centred vertically in the 50dp row.
        if (subtitle != null) {
            androidx.compose.material.Text(
                text = subtitle,
                modifier = modifier.fillMaxWidth(),
                style = amuseTypography().body2,
                maxLines = 1
            )
        }
    }
}

@Composable
fun DebugMenu() {
    // Each store obtained here is cast to AppState, so every read below assumes the app store's
    // state has that type.
    val rbStore = rememberStore<Any>()
    // The first value is read straight away, so the first frame has data before any store
    // notification arrives.
    val rbState = remember { mutableStateOf((rbStore.state as AppState).rbState) }
    // The key is the remembered state holder, which stays the same across recompositions, so this
    // subscribes once on entering composition. onDispose removes the listener when the menu
    // leaves, so it cannot keep writing into state nobody shows.
    DisposableEffect(rbState) {
        val unsubscribe = rbStore.subscribe {
            rbState.value = (rbStore.state as AppState).rbState
        }
        onDispose {
            unsubscribe()
        }
    }

    // Same subscribe-and-copy pattern for debugState. The listener runs on every dispatch, but
    // mutableStateOf's default structural equality skips recomposition when the copied value has
    // not changed.
    val debugStore = rememberStore<Any>()
    val debugState = remember { mutableStateOf((debugStore.state as AppState).debugState) }
    DisposableEffect(debugState) {
        val unsubscribe = debugStore.subscribe {
            debugState.value = (debugStore.state as AppState).debugState
        }
        onDispose {
            unsubscribe()
        }
    }

    val dispatcher = rememberDispatcher()
    val artistStore = rememberStore<Any>()
    // Null when the account has no artist; Load and Save pass this null on as is.
    val artistId = remember {
        mutableStateOf<Long?>((artistStore.state as AppState).accountState.artist?.id)
    }

    DisposableEffect(artistId) {
        val unsubscribe = artistStore.subscribe {
            artistId.value = (artistStore.state as AppState).accountState.artist?.id
        }

        onDispose {
            unsubscribe()
        }
    }

    val userStore = rememberStore<Any>()
    // Null when the account state holds no user, which also makes the tier sent by Load null.
    val user = remember {
        mutableStateOf<User?>((userStore.state as AppState).accountState.user)
    }

    DisposableEffect(user) {
        val unsubscribe = userStore.subscribe {
            user.value = (userStore.state as AppState).accountState.user
        }

        onDispose {
            unsubscribe()
        }
    }

    // The Unit key runs this only on the first composition; later recompositions do not dispatch
    // it again.
    LaunchedEffect(key1 = Unit) {
        dispatcher(DebugAction.LoadLastActions)
    }

    // Only current values and the dispatcher are passed, so the component below can be called
    // without a store.
    DebugMenuComponent(
        rbState = rbState.value,
        artistId = artistId.value,
        user = user.value,
        debugState = debugState.value,
        dispatcher = dispatcher,
    )
}


/**
 * Stateless: each control reflects the given snapshots and only dispatches actions, and the
 * reducers decide the new state.
 */
@Composable
fun DebugMenuComponent(
    rbState: RBState,
    artistId: Long?,
    user: User?,
    debugState: DebugState,
    dispatcher: (Any) -> Unit,
) {
    // Back on the sheet is turned into release-builder back navigation rather than being handled
    // locally.
    HeaderDescriptionSurfaceTemplate(
        title = "Debug Menu",
        shape = RoundedCornerShape(
            topStart = 24.dp,
            topEnd = 24.dp
        ),
        description = "This debug is applicable only for Release Builder",
        onBackPressed = { dispatcher(RBNavigationAction.Back) }
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "User Tier",
                style = amuseTypography().h6,
            )
            Column(
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxWidth()
            ) {
                // One radio button per Tier constant, in declaration order, labelled with its
                // lowercased name. A button shows as selected only when its tier equals
                // debugState.mockTier; tapping it dispatches SetMockTier.
                Tier.values().forEach { tier ->
                    AmuseRadioButtonWithText(
                        text = tier.name.lowercase(),
                        selected = debugState.mockTier == tier,
                    ) {
                        dispatcher(DebugAction.SetMockTier(tier))
                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The switch is separate from the radio choice: picking a tier does not turn it on,
            // and the switch sends its new checked value.
            AmuseSwitchComponentWithText(
                text = "Use mock tier",
                isChecked = debugState.useMockTier,
            ) {
                dispatcher(DebugAction.UseMockTier(it))
            }
            Spacer(modifier = Modifier.height(16.dp))
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "Mock Data",
                style = amuseTypography().h6,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Clear dispatches ResetState and Populate dispatches PopulateMockRBState; End
                // arrangement keeps both buttons right-aligned.
                AmuseOutlinedButton(text = "Clear") { dispatcher(DebugAction.ResetState) }
                Spacer(modifier = Modifier.width(16.dp))
                AmuseButton(text = "Populate") { dispatcher(DebugAction.PopulateMockRBState) }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "Drafts",
                style = amuseTypography().h6,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Load always sends useMockTier = false whatever the switch shows, while still
                // passing the selected mockTier. The real tier comes from the user.
                AmuseOutlinedButton(text = "Load") {
                    dispatcher(
                        DraftAction.Load(
                            artistId = artistId,
                            tier = user?.tier,
                            useMockTier = false,
                            mockTier = debugState.mockTier,
                            responseUser = user
                        )
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
                // Save sends the rbState snapshot from the latest recomposition together with
                // artistId, which may be null.
                AmuseButton(text = "Save") {
                    dispatcher(
                        DraftAction.Save(
                            rbState = rbState,
                            artistId = artistId
                        )
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "Action History",
                style = amuseTypography().h6,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // One row per recorded action, in list order, each preceded by a divider. The title is
            // the class simple name, or "" when simpleName is null, as for anonymous classes. The
            // subtitle is the action's toString, cut to one line by ActionComponent.
            debugState.actionList.forEach {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                )
                ActionComponent(title = it::class.simpleName ?: "", subtitle = "$it")
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Closing divider, so the last history row is bounded like the others.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
