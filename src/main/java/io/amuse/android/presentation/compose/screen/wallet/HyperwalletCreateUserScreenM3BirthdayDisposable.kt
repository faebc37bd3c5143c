/*
 * Adapts a callback into a Compose DisposableEffectResult; dispose() simply calls it.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.DisposableEffectResult

private class HyperwalletCreateUserScreenM3BirthdayDisposable(
    private val onDispose: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() = onDispose()
}
