/*
 * Lets a no-argument callback serve as a DisposableEffectResult; calling dispose() invokes the
 * callback directly.
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.runtime.DisposableEffectResult

class SignInEmailValidationStateDisposable(
    private val onDisposeEffect: () -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect.invoke()
    }
}
