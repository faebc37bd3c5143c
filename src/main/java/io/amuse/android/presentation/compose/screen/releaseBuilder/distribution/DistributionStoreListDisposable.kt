/*
 * Turns a cleanup lambda into a Compose DisposableEffectResult whose dispose() runs that lambda.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution

import androidx.compose.runtime.DisposableEffectResult

class DistributionStoreListDisposable(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect.invoke()
    }
}
