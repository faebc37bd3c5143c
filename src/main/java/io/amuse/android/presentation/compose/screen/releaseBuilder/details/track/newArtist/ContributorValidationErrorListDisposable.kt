/*
 * Wraps a callback as a Compose disposable effect result, so the callback runs when Compose
 * disposes the effect.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.runtime.DisposableEffectResult

private class ContributorValidationErrorListDisposable(private val onDisposeEffect: () -> Unit) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect()
    }
}
