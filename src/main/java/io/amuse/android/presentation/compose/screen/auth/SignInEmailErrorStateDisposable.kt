/*
 * Turns a no-argument callback into a DisposableEffectResult, calling it from dispose().
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.runtime.DisposableEffectResult

class SignInEmailErrorStateDisposable(
    private val onDisposeEffect: () -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect.invoke()
    }
}
