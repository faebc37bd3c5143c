/*
 * Wraps a callback as a Compose DisposableEffectResult, so dispose() simply runs onDisposeEffect.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.DisposableEffectResult

internal class RBTrackExplicitTypeMapDisposable(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() = onDisposeEffect()
}
