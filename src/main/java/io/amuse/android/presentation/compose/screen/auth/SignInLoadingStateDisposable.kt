/*
 * Wraps a no-argument callback as a DisposableEffectResult; dispose() forwards to that callback.
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.runtime.DisposableEffectResult

class SignInLoadingStateDisposable(
    private val onDisposeEffect: () -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect.invoke()
    }
}
