/*
 * Runs the supplied callback when Compose disposes the effect that returned this result.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.DisposableEffectResult

class WalletTransferMethodSelectorDisposable(
    private val onDisposeEffect: () -> Unit
) : DisposableEffectResult {
    override fun dispose() = onDisposeEffect.invoke()
}
