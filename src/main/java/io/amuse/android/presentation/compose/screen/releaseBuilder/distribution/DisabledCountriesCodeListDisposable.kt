/*
 * Lets a cleanup lambda serve as a Compose DisposableEffectResult by calling it from dispose().
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution

import androidx.compose.runtime.DisposableEffectResult

class DisabledCountriesCodeListDisposable(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect.invoke()
    }
}
