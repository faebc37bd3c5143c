/*
 * A Compose DisposableEffectResult whose only job is to call the supplied cleanup lambda from
 * dispose().
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution

import androidx.compose.runtime.DisposableEffectResult

class ScrollToDistributionComponentDisposable(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect.invoke()
    }
}
