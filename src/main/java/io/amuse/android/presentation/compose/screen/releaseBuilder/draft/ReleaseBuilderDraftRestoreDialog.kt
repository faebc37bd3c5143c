/*
 * Shows the release builder's draft-restore dialog and keeps the current artist id and
 * subscription tier in Compose state that follows the redux store. Restore loads the draft for
 * that artist and tier, then navigates to the details route with the back stack cleared. Clear
 * starts a new release builder with the tier. Dismissing the dialog or pressing back finishes the
 * activity.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.draft

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import io.amuse.android.R
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.DraftAction
import io.amuse.android.presentation.compose.component.dialog.AmuseDialog
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBRoutes
import io.amuse.android.util.extension.getActivity
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore

@Composable
fun ReleaseBuilderDraftRestoreDialog() {
    val activity = LocalContext.current.getActivity()
    val dispatch = rememberDispatcher()
    val store = rememberStore<AppState>()
    // Seeded once from the store. The id is null when no artist is loaded, and that null goes to
    // the Load action as is.
    val artistId = remember {
        mutableStateOf(store.state.artistState.artist?.id)
    }

    // The store listener keeps the value current after later changes, and unsubscribing on dispose
    // stops the listener from outliving the dialog.
    DisposableEffect(artistId) {
        val unsubscribe = store.subscribe {
            artistId.value = store.state.artistState.artist?.id
        }
        onDispose { unsubscribe() }
    }

    val tierStore = rememberStore<AppState>()
    // A missing subscription, plan or tier falls back to Tier.FREE, here and in the listener
    // below.
    val userTier = remember {
        val tier = tierStore.state.subscriptionState.currentSubscription?.currentPlan?.tier
        mutableStateOf(tier ?: Tier.FREE)
    }

    DisposableEffect(userTier) {
        val unsubscribe = tierStore.subscribe {
            userTier.value = tierStore.state.subscriptionState.currentSubscription?.currentPlan?.tier
                ?: Tier.FREE
        }
        onDispose { unsubscribe() }
    }

    // System back closes the hosting activity
    BackHandler {
        // The activity is nullable, so nothing is finished when no activity is found.
        activity?.finish()
    }

    // The callbacks read the state values when clicked, so they use the latest artist and tier the
    // store reported.
    AmuseDialog(
        title = stringResource(R.string.amuse_app_rb_draft_column_header),
        text = stringResource(R.string.amuse_app_rb_draft_column_description),
        actionButtonLabel = stringResource(R.string.amuse_app_rb_draft_column_restore_btn_lbl),
        dismissButtonLabel = stringResource(R.string.amuse_app_rb_draft_column_clear_btn_lbl),
        onDismissRequest = { activity?.finish() },
        onDismissButtonClick = { dispatch(DraftAction.StartNewReleaseBuilder(userTier.value)) },
        onActionClick = {
            dispatch(DraftAction.Load(artistId.value, userTier.value))
            dispatch(NavigationAction.NavigateAndClean(path = RBRoutes.RB_DETAILS.path))
        },
    )
}
