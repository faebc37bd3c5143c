/*
 * Wraps a callback as a Compose DisposableEffectResult; dispose() just runs it.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.DisposableEffectResult

private class HyperwalletCreateUserScreenM3FirstNameDisposable(
    private val onDispose: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() = onDispose()
}
