/*
 * On disposal, sends the release title held in a Compose State to the store as a SetReleaseTitle
 * action.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import org.reduxkotlin.Dispatcher

class ReleaseNameDisposableEffect(
    private val dispatcher: Dispatcher,
    private val releaseNameDelegate: State<String>,
) : DisposableEffectResult {
    override fun dispose() {
        // The title is read at dispose time, so it is the latest edit, and it is trimmed first.
        // For example, "  My EP " is stored as "My EP".
        dispatcher(
            RBAction.SetReleaseTitle(
                releaseNameDelegate.value.trim(),
            ),
        )
    }
}
