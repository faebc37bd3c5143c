/*
 * Wraps a callback as a Compose DisposableEffectResult, so calling dispose runs that callback.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.DisposableEffectResult

internal class RoyaltyAdvanceOfferDisposable(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {

    override fun dispose() {
        this.onDisposeEffect()
    }

}
