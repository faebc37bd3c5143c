/*
 * A Compose DisposableEffectResult that forwards dispose() to the cleanup lambda passed at
 * construction.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution

import androidx.compose.runtime.DisposableEffectResult

class FormattedOriginalReleaseDateDisposable(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect.invoke()
    }
}
