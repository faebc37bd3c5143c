/*
 * Wraps a callback as a DisposableEffectResult, so disposal runs exactly that callback.
 */
package io.amuse.android.presentation.compose.screen.subscription

import androidx.compose.runtime.DisposableEffectResult

class SubscriptionScreenSelectStateDisposable8(private val onDisposeEffect: () -> Unit) :
    DisposableEffectResult {
    override fun dispose() = onDisposeEffect()
}
