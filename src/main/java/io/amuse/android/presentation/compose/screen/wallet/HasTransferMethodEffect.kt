/*
 * Compose disposable-effect result; when Compose disposes the effect, it forwards to the
 * constructor callback.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.DisposableEffectResult

class HasTransferMethodEffect(val onDisposeEffect: () -> Unit) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect.invoke()
    }
}
