/*
 * Wraps a callback as a Compose effect result, and every dispose call invokes it.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.DisposableEffectResult

private class PayeeRefreshingDisposable(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {

    override fun dispose() {
        onDisposeEffect()
    }
}
