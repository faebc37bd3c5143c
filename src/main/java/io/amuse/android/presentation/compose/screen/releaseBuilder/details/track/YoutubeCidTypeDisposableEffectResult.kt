/*
 * Adapts a plain callback into a DisposableEffectResult so Compose runs it whenever the effect is
 * disposed.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.DisposableEffectResult

class YoutubeCidTypeDisposableEffectResult(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect()
    }
}
