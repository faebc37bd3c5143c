/*
 * Shows the release-builder draft prompt, where the user either restores a saved draft or clears
 * it and starts over. Account and debug values are read from the redux store through selectState,
 * and both choices act only by dispatching actions.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.draft

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import io.amuse.android.R
import io.amuse.android.domain.model.user.User
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.debug.state.DebugState
import io.amuse.android.domain.redux.releaseBuilder.action.DraftAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBNavigationAction
import io.amuse.android.presentation.compose.component.dialog.AmuseDialog
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBRoutes
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState

@Composable
fun DraftDialog() {
    val dispatch = rememberDispatcher()

    // selectState re-reads these slices when the store changes; artistId and user can be null and
    // are passed to the load as they are.
    val artistId by selectState<AppState, Long?> { accountState.artist?.id }
    val user by selectState<AppState, User?> { accountState.user }
    val debugState by selectState<AppState, DebugState> { debugState }

    val header = stringResource(R.string.amuse_app_rb_draft_column_header)
    val description = stringResource(R.string.amuse_app_rb_draft_column_description)
    val restoreLabel = stringResource(R.string.amuse_app_rb_draft_column_restore_btn_lbl)
    val clearLabel = stringResource(R.string.amuse_app_rb_draft_column_clear_btn_lbl)

    // Cancel carries the clear label and starts a new release builder. Confirm dispatches Load
    // before navigating, so the draft request is sent before the details route opens.
    AmuseDialog(
        title = header,
        subtitle = description,
        confirmText = restoreLabel,
        cancelText = clearLabel,
        onCancel = {
            dispatch(DraftAction.StartNewReleaseBuilder)
        },
        onConfirm = {
            dispatch(
                DraftAction.Load(
                    artistId,
                    user?.tier,
                    debugState.useMockTier,
                    debugState.mockTier,
                    user,
                ),
            )
            dispatch(
                RBNavigationAction.NavigateAndClean(RBRoutes.RB_DETAILS.path),
            )
        },
    )
}
