/*
 * Acts as a DisposableEffect result that dispatches SetLoading(false) on disposal, so loading is
 * cleared when the effect leaves composition or restarts.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.DisposableEffectResult

import io.amuse.android.domain.redux.signup.SignupAction

internal class SetLoadingFalseOnDispose(
    private val dispatcher: (Any) -> Unit,
) : DisposableEffectResult {

    override fun dispose() {
        dispatcher(SignupAction.SetLoading(false))
    }
}
