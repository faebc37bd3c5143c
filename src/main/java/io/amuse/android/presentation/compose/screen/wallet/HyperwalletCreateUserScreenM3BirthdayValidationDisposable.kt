/*
 * Holds a callback and runs it when Compose calls dispose() on this DisposableEffectResult.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.DisposableEffectResult

private class HyperwalletCreateUserScreenM3BirthdayValidationDisposable(
    private val onDispose: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() = onDispose()
}
