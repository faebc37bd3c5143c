/*
 * Wraps an unsubscribe callback so Compose runs it when the split-validation effect leaves
 * composition.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.splits

import androidx.compose.runtime.DisposableEffectResult

class SplitValidationModelDisposable(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() = onDisposeEffect()
}
