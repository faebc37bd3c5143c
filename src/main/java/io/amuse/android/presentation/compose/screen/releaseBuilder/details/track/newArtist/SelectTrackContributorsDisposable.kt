/*
 * Compose DisposableEffectResult that runs the supplied cleanup callback when dispose is called.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.runtime.DisposableEffectResult

private class SelectTrackContributorsDisposable(
    private val onDisposeEffect: () -> Unit
) : DisposableEffectResult {

    override fun dispose() {
        onDisposeEffect.invoke()
    }
}
