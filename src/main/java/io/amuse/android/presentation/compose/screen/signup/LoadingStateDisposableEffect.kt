/*
 * Exposes a cleanup callback as a DisposableEffectResult; each dispose call runs the callback
 * once.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.DisposableEffectResult

private class LoadingStateDisposableEffect(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect()
    }
}
