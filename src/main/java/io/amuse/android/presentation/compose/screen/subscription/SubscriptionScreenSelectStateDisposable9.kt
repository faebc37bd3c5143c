/*
 * Makes a callback into a DisposableEffectResult whose dispose forwards straight to it.
 */
package io.amuse.android.presentation.compose.screen.subscription

import androidx.compose.runtime.DisposableEffectResult

class SubscriptionScreenSelectStateDisposable9(private val onDisposeEffect: () -> Unit) :
    DisposableEffectResult {
    override fun dispose() = onDisposeEffect()
}
