/*
 * Turns a callback into a Compose DisposableEffectResult that runs it on dispose().
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.DisposableEffectResult

private class HyperwalletCreateUserScreenM3StateDisposable(
    private val onDispose: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() = onDispose()
}
