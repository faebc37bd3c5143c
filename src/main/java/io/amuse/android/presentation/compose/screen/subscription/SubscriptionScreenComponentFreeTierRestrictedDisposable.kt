/*
 * Adapts a callback to DisposableEffectResult; Compose invokes it when the owning effect is
 * disposed.
 */
package io.amuse.android.presentation.compose.screen.subscription

import androidx.compose.runtime.DisposableEffectResult

class SubscriptionScreenComponentFreeTierRestrictedDisposable(private val onDisposeEffect: () -> Unit) :
    DisposableEffectResult {
    override fun dispose() = onDisposeEffect()
}
