/*
 * Wraps a callback as a Compose DisposableEffectResult whose dispose() simply invokes it, for
 * effect cleanup.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details

import androidx.compose.runtime.DisposableEffectResult

class TrackCountSelectorDisposable(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect()
    }
}
