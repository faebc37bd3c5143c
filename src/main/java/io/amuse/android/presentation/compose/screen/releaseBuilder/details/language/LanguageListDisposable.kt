/*
 * Wraps a callback as a Compose DisposableEffectResult, so the callback runs when the effect is
 * disposed.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.language

import androidx.compose.runtime.DisposableEffectResult

class LanguageListDisposable(private val onDisposeEffect: () -> Unit) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect()
    }
}
