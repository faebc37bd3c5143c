/*
 * Wraps a callback as a DisposableEffectResult; Compose runs it when the effect is disposed.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.DisposableEffectResult

class AccountListEmailVerifiedDisposable(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() = onDisposeEffect()
}
