/*
 * Wraps a callback as a Compose DisposableEffectResult, so disposing the effect invokes it.
 */
package io.amuse.android.presentation.compose.screen.editRelease

import androidx.compose.runtime.DisposableEffectResult

class MaxReleaseDateSelectResult(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect()
    }
}
