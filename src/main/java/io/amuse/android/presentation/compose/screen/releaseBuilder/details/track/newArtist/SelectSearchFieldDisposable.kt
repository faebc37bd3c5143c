/*
 * Wraps a callback as a DisposableEffectResult; dispose runs it directly.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.runtime.DisposableEffectResult

private class SelectSearchFieldDisposable(
    private val onDisposeEffect: () -> Unit
) : DisposableEffectResult {

    override fun dispose() {
        onDisposeEffect.invoke()
    }

}
