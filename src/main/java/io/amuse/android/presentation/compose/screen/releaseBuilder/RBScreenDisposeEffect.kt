/*
 * Compose disposal result that dispatches two store actions when its effect leaves composition.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.runtime.DisposableEffectResult
import io.amuse.android.domain.redux.editRelease.EditReleaseAction
import io.amuse.android.domain.redux.releaseBuilder.action.DraftAction
import org.reduxkotlin.Dispatcher

class RBScreenDisposeEffect(
    private val dispatcher: Dispatcher,
) : DisposableEffectResult {

    override fun dispose() {
        // Draft saving is stopped first, and then the edit-release state is reset, always in that
        // order.
        this@RBScreenDisposeEffect.dispatcher(DraftAction.StopDraftSaving)
        this@RBScreenDisposeEffect.dispatcher(EditReleaseAction.ResetEditRelease)
    }

}
