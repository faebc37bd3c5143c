/*
 * Adapts a plain callback into a Compose DisposableEffectResult so that dispose simply runs the
 * stored callback.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.runtime.DisposableEffectResult

class BlockingLoadingDisposable(
    private val onDisposeEffect: () -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect.invoke()
    }
}
