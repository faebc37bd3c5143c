/*
 * Wraps the callback in an anonymous DisposableEffectResult, so disposing the date-picker effect
 * runs it.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.DisposableEffectResult

internal fun HyperwalletCreateUserScreenM3ShowDatepickerDisposable(
    onDisposeEffect: () -> Unit,
): DisposableEffectResult = object : DisposableEffectResult {
    override fun dispose() = onDisposeEffect()
}
