/*
 * A Compose DisposableEffectResult whose dispose() runs the cleanup lambda given to its
 * constructor.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution

import androidx.compose.runtime.DisposableEffectResult

class OriginalReleaseDateValidationDisposable(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect.invoke()
    }
}
