/*
 * Compose calls dispose when the owning DisposableEffect leaves composition or restarts after a
 * key change, and this dispose dispatches SetLoading(false).
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.runtime.DisposableEffectResult
import io.amuse.android.domain.redux.auth.action.AuthAction

internal class SetLoadingFalseOnDispose(
    private val dispatcher: (Any) -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        dispatcher(AuthAction.SetLoading(false))
    }
}
