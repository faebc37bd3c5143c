/*
 * Lets a disposable effect run the given cleanup callback when Compose disposes it; dispose only
 * invokes it.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.runtime.DisposableEffectResult

private class SelectContributorArtistViewDataDisposable(
    private val onDisposeEffect: () -> Unit
) : DisposableEffectResult {

    override fun dispose() {
        onDisposeEffect.invoke()
    }

}
