/*
 * Returns an anonymous DisposableEffectResult whose dispose runs the callback for the Swedish SSN
 * effect.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.DisposableEffectResult

internal fun HyperwalletCreateUserScreenM3SwedishSsnDisposable(
    onDisposeEffect: () -> Unit,
): DisposableEffectResult = object : DisposableEffectResult {
    override fun dispose() = onDisposeEffect()
}
