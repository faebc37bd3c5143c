/*
 * Adapts a callback into a DisposableEffectResult, so disposing the effect runs that callback.
 */
package io.amuse.android.presentation.compose.screen.subscription

import androidx.compose.runtime.DisposableEffectResult

class SubscriptionScreenSelectStateDisposable5(private val onDisposeEffect: () -> Unit) :
    DisposableEffectResult {
    override fun dispose() = onDisposeEffect()
}
