/*
 * Lets a DisposableEffect cleanup run the supplied onDisposeEffect callback each time dispose is
 * called.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.DisposableEffectResult

class ProfilePhotoLoadingDisposable(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect()
    }
}
