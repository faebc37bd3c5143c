/*
 * Shows a full-screen loading indicator and dispatches one load action for the given release id
 * when the screen enters composition.
 */
package io.amuse.android.presentation.compose.screen.editRelease

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import io.amuse.android.domain.redux.editRelease.EditReleaseAction
import io.amuse.android.presentation.compose.component.FullScreenLoading
import org.reduxkotlin.compose.rememberDispatcher

@Composable
fun EditReleaseSplashScreen(releaseId: Long?) {
    val dispatcher = rememberDispatcher()

    // Keyed on Unit, so recomposition never re-dispatches, and a later releaseId change starts no
    // new load.
    LaunchedEffect(Unit) {
        dispatcher(EditReleaseAction.LoadReleaseData(releaseId))
    }

    FullScreenLoading()
}
