/*
 * Shows a release-submitted dialog; confirming or dismissing it may close release search, requests
 * a release refresh, and finishes the host activity with the release id as an OK result. The
 * search flag starts from the store's state and is kept current by a store subscription that is
 * removed when the effect leaves composition. Pressing back only finishes the activity.
 */
package io.amuse.android.presentation.compose.screen.editRelease.submitted

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import io.amuse.android.R
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.musicTab.MusicTabAction
import io.amuse.android.domain.redux.musicTab.ReleaseTab
import io.amuse.android.presentation.compose.component.dialog.AmuseDialog
import io.amuse.android.util.extension.getActivity
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore

@Composable
fun ReleaseEditSubmittedScreen(releaseId: Long) {
    val context = LocalContext.current
    val activity: AppCompatActivity? = context.getActivity()
    val dispatch = rememberDispatcher()
    val store = rememberStore<Any>()
    // The cast assumes the store holds an AppState.
    val isFromSearch = remember { mutableStateOf((store.state as AppState).musicTabState.releaseSearchIsShown) }
    DisposableEffect(isFromSearch) {
        // Every dispatched action re-reads the flag, so the click handler reads the latest value
        // through this State rather than a captured Boolean.
        val unsubscribe = store.subscribe {
            isFromSearch.value = (store.state as AppState).musicTabState.releaseSearchIsShown
        }
        onDispose { unsubscribe() }
    }
    // The dialog's action and dismiss callbacks share this one remembered lambda.
    val onSubmittedClick = remember(isFromSearch, dispatch, activity, releaseId) {
        {
            onReleaseSubmitted(
                dispatch = dispatch,
                activity = activity,
                isFromSearch = isFromSearch,
                releaseId = releaseId
            )
        }
    }

    // Back skips onReleaseSubmitted, so it dispatches no refresh and sets no result intent.
    BackHandler { context.getActivity()?.finish() }

    AmuseDialog(
        title = stringResource(id = R.string.amuse_app_rb_dialog_submitted_header),
        text = stringResource(id = R.string.amuse_app_rb_dialog_submitted_message),
        onActionClick = onSubmittedClick,
        onDismissRequest = onSubmittedClick,
    )
}

private fun onReleaseSubmitted(
    dispatch: Dispatcher,
    activity: AppCompatActivity?,
    isFromSearch: State<Boolean>,
    releaseId: Long,
) {
    // Search is hidden and the tab set to in-progress only when search was showing.
    if (isFromSearch.value) {
        dispatch(MusicTabAction.ShowReleaseSearch(false))
        dispatch(MusicTabAction.SetReleaseTab(ReleaseTab.IN_PROGRESS))
    }
    dispatch(MusicTabAction.RefreshReleases)

    // The result is set before finish so the caller can receive it; a null activity skips both.
    activity?.run {
        val data = Intent()
        data.putExtra("releaseId", releaseId)
        setResult(Activity.RESULT_OK, data)
    }
    activity?.finish()
}
