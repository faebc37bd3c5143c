/*
 * Compose disposal result that only runs the supplied callback when its effect is disposed.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.runtime.DisposableEffectResult

class RBScreenSelectDebugStateDisposable(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {

    override fun dispose() {
        onDisposeEffect()
    }

}
