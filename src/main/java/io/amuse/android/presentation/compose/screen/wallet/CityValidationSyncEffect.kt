/*
 * Wraps a callback as a Compose disposable effect result, so it runs when Compose disposes the
 * effect.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.DisposableEffectResult

internal class CityValidationSyncEffect(
    private val onDisposeEffect: () -> Unit
) : DisposableEffectResult {

    override fun dispose() {
        onDisposeEffect()
    }
}
