/*
 * Lets a callback serve as a Compose DisposableEffectResult, running it from dispose() without
 * extra work.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.language

import androidx.compose.runtime.DisposableEffectResult

class TrackCountDisposable(private val onDisposeEffect: () -> Unit) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect()
    }
}
