package io.amuse.android.presentation.compose.screen.artist

import androidx.compose.runtime.DisposableEffectResult

/**
 * Adapts a callback into a DisposableEffectResult whose dispose() just invokes that callback.
 */
class SocialsDisposableEffect(private val onDisposeEffect: () -> Unit) :
    DisposableEffectResult {

    override fun dispose() {
        onDisposeEffect()
    }
}
