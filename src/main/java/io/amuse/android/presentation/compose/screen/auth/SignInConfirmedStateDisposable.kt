/*
 * Wraps a no-argument callback as a DisposableEffectResult, running it whenever dispose() is
 * called.
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.runtime.DisposableEffectResult

class SignInConfirmedStateDisposable(
    private val onDisposeEffect: () -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect.invoke()
    }
}
