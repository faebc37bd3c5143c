/*
 * Presents a no-argument callback as a DisposableEffectResult; dispose() runs the callback each
 * time it is called.
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.runtime.DisposableEffectResult

class SignInPasswordErrorStateDisposable(
    private val onDisposeEffect: () -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect.invoke()
    }
}
