/*
 * Wraps a callback as a Compose disposable result, running it whenever dispose is called.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.runtime.DisposableEffectResult

class CanBeDeletedDisposable(val onDisposeEffect: () -> Unit) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect.invoke()
    }
}
