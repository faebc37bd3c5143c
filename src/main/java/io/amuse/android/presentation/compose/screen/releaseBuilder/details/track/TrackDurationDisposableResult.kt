/*
 * Wraps a teardown callback as a DisposableEffectResult, invoking it whenever Compose disposes the
 * effect.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.DisposableEffectResult

class TrackDurationDisposableResult(
    private val onDisposeEffect: () -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect.invoke()
    }
}
