/*
 * A Compose DisposableEffectResult whose dispose runs the given callback each time it is called.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.DisposableEffectResult

class TrackListDisposableResult(
    private val onDisposeEffect: () -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect.invoke()
    }
}
