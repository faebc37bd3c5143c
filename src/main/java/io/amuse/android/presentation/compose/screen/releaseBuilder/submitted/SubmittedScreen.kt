/*
 * Shows a dialog confirming that a release was submitted. Tapping its action or dismissing it does
 * the same thing: it switches the music tab to in-progress releases, asks for a refresh, and
 * closes the hosting activity with an OK result.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.submitted

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import io.amuse.android.R
import io.amuse.android.domain.redux.musicTab.MusicTabAction
import io.amuse.android.domain.redux.musicTab.ReleaseTab
import io.amuse.android.presentation.compose.component.dialog.AmuseDialog
import io.amuse.android.util.extension.getActivity
import org.reduxkotlin.compose.rememberDispatcher

@Composable
fun SubmittedScreen(releaseId: Long) {
	val context = LocalContext.current
	// The activity is looked up once here and captured by both dialog callbacks. If it is null,
	// those callbacks only dispatch and the screen stays open.
	val activity = context.getActivity()
	val dispatch = rememberDispatcher()
	// Back closes the activity without setting a result and without dispatching a tab switch or a
	// refresh.
	BackHandler(true) {
		context.getActivity()?.finish()
	}
	AmuseDialog(
		title = stringResource(R.string.amuse_app_rb_dialog_submitted_header),
		text = stringResource(R.string.amuse_app_rb_dialog_submitted_message),
		onActionClick = {
			dispatch(MusicTabAction.SetReleaseTab(ReleaseTab.IN_PROGRESS))
			dispatch(MusicTabAction.RefreshReleases)

			activity?.let {
				// The caller reads the release id from the "releaseId" extra. setResult must run
				// before finish so the result reaches the caller.
				val intent = Intent()
				intent.putExtra("releaseId", releaseId)
				activity.setResult(Activity.RESULT_OK, intent)
				activity.finish()
			}
		},
		onDismissRequest = {
			dispatch(MusicTabAction.SetReleaseTab(ReleaseTab.IN_PROGRESS))
			dispatch(MusicTabAction.RefreshReleases)
			activity?.let {
				val intent = Intent()
				intent.putExtra("releaseId", releaseId)
				activity.setResult(Activity.RESULT_OK, intent)
				activity.finish()
			}
		},
	)
}
