/*
 * Turns a callback into DisposableEffectResult; dispose calls it once each time.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.DisposableEffectResult

internal class SelectSendUpdatesViaMailDisposable(private val onDisposeEffect: () -> Unit) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect.invoke()
    }
}
