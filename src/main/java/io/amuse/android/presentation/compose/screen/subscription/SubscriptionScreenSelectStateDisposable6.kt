/*
 * Turns a callback into a DisposableEffectResult whose dispose simply runs that callback.
 */
package io.amuse.android.presentation.compose.screen.subscription

import androidx.compose.runtime.DisposableEffectResult

class SubscriptionScreenSelectStateDisposable6(private val onDisposeEffect: () -> Unit) :
    DisposableEffectResult {
    override fun dispose() = onDisposeEffect()
}
