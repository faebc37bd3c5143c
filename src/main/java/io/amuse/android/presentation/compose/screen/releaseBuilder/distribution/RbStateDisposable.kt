/*
 * A DisposableEffectResult that runs the cleanup lambda it was constructed with when dispose() is
 * called.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution

import androidx.compose.runtime.DisposableEffectResult

class RbStateDisposable(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect.invoke()
    }
}
