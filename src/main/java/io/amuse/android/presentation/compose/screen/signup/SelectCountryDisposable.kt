/*
 * Adapts a callback to DisposableEffectResult; each dispose call invokes it once.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.DisposableEffectResult

internal class SelectCountryDisposable(private val onDisposeEffect: () -> Unit) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect.invoke()
    }
}
