/*
 * Wraps a callback as a Compose effect result, so each dispose call runs that callback once.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.DisposableEffectResult

private class TransferMethodExternalIdDisposable(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {

    override fun dispose() {
        onDisposeEffect()
    }
}
