/*
 * Turns a callback into a DisposableEffectResult whose dispose runs that callback once.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.DisposableEffectResult

internal class SelectInvitationDataDisposable(private val onDisposeEffect: () -> Unit) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect.invoke()
    }
}
