/*
 * Wraps a no-argument callback as a Compose DisposableEffectResult, invoking it every time dispose
 * runs.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.DisposableEffectResult

private class InvitationDataDisposableEffect(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect()
    }
}
