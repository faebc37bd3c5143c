/*
 * Presents a callback as a Compose DisposableEffectResult, and each dispose call invokes that
 * callback.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.addArtist

import androidx.compose.runtime.DisposableEffectResult

internal class TrackDisposable(
    private val onDisposeEffect: () -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect.invoke()
    }
}
