/*
 * Adapts a callback into a DisposableEffectResult; disposing the effect invokes the callback.
 */
package io.amuse.android.presentation.compose.screen.subscription

import androidx.compose.runtime.DisposableEffectResult

class SubscriptionScreenSelectStateDisposable7(private val onDisposeEffect: () -> Unit) :
    DisposableEffectResult {
    override fun dispose() = onDisposeEffect()
}
