/*
 * Adapts a plain callback to Compose's DisposableEffectResult, running it when the effect is
 * disposed.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.runtime.DisposableEffectResult

class TopBarTitleDisposable(private val onDisposeEffect: () -> Unit) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect()
    }
}
