/*
 * Wraps a plain callback as a Compose DisposableEffectResult and runs it on disposal.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.DisposableEffectResult

class AccountListNewsletterDisposable(private val onDisposeEffect: () -> Unit) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect()
    }
}
