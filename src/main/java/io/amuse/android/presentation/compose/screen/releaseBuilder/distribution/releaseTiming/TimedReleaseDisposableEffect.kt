/*
 * Adapts a no-argument callback to Compose's DisposableEffectResult, so each dispose call runs
 * that callback once and does nothing else.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.releaseTiming

import androidx.compose.runtime.DisposableEffectResult

internal class TimedReleaseDisposableEffect(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        return onDisposeEffect.invoke()
    }
}
