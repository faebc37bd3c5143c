/*
 * Wraps a callback as a Compose DisposableEffectResult, so Compose invokes it when the effect is
 * disposed.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.addArtist

import androidx.compose.runtime.DisposableEffectResult

class AddNewArtistContributorListDisposable(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect.invoke()
    }
}
