/*
 * Wraps onDisposeEffect as a DisposableEffectResult, so the callback runs on every dispose call.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.DisposableEffectResult

class ProfilePhotoSubscriptionDisposable(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect()
    }
}
