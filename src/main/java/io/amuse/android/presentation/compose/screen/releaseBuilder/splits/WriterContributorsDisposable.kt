/*
 * Wraps an unsubscribe callback so Compose runs it when the writer-contributor effect leaves
 * composition.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.splits

import androidx.compose.runtime.DisposableEffectResult

class WriterContributorsDisposable(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() = onDisposeEffect()
}
