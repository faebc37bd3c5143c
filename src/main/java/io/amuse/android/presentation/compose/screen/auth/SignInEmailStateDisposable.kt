/*
 * Exposes a no-argument callback as a DisposableEffectResult whose dispose() delegates to it.
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.runtime.DisposableEffectResult

class SignInEmailStateDisposable(private val onDisposeEffect: () -> Unit) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect.invoke()
    }
}
