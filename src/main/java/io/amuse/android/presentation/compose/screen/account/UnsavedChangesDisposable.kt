/*
 * Adapts a callback into a Compose effect result that runs it when the effect is disposed.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.DisposableEffectResult

private class UnsavedChangesDisposable(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect()
    }
}
