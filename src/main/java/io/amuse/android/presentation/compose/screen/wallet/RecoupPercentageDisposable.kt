/*
 * Turns a callback into a Compose effect result, so each dispose call runs it.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.DisposableEffectResult

private class RecoupPercentageDisposable(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {

    override fun dispose() {
        onDisposeEffect()
    }
}
