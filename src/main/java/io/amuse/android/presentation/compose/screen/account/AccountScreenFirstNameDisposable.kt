/*
 * Adapts a callback into a DisposableEffectResult, so disposing the effect runs that callback.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.DisposableEffectResult

class AccountScreenFirstNameDisposable(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() = onDisposeEffect()
}
