/*
 * Wraps a cleanup callback as a Compose DisposableEffectResult, and dispose() simply invokes that
 * callback.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution

import androidx.compose.runtime.DisposableEffectResult

class CountriesValidationDisposable(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect.invoke()
    }
}
