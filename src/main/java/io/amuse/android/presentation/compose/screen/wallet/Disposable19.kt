package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.DisposableEffectResult

/**
 * DisposableEffect result; dispose runs the given cleanup.
 */
internal class Disposable19(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {

    override fun dispose() {
        this.onDisposeEffect()
    }

}
