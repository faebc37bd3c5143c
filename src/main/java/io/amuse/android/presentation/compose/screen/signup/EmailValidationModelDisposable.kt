/*
 * Wraps a callback as a Compose DisposableEffectResult, so dispose() simply runs that callback.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.DisposableEffectResult

class EmailValidationModelDisposable(
    private val onDisposeEffect: () -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect()
    }
}
