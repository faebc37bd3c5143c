/*
 * Adapts a plain callback into a DisposableEffectResult, so Compose runs it whenever this effect
 * is disposed.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.DisposableEffectResult

class VersionValidationDisposableEffectResult(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect()
    }
}
