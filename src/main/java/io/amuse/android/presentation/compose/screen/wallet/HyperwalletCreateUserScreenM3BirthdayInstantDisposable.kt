/*
 * Builds an anonymous DisposableEffectResult that calls the given callback when the birthday
 * effect is disposed.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.DisposableEffectResult

internal fun HyperwalletCreateUserScreenM3BirthdayInstantDisposable(
    onDisposeEffect: () -> Unit,
): DisposableEffectResult = object : DisposableEffectResult {
    override fun dispose() = onDisposeEffect()
}
