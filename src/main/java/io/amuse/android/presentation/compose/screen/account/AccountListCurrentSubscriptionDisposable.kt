/*
 * Wraps a plain callback as a Compose DisposableEffectResult and runs the callback when the effect
 * is disposed.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.DisposableEffectResult

class AccountListCurrentSubscriptionDisposable(private val onDisposeEffect: () -> Unit) :
    DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect()
    }
}
