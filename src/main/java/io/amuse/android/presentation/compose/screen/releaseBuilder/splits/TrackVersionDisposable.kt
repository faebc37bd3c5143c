package io.amuse.android.presentation.compose.screen.releaseBuilder.splits

import androidx.compose.runtime.DisposableEffectResult

// Unsubscribes from the store when the effect leaves the composition
class TrackVersionDisposable(
    val onDispose: () -> Unit,
) : DisposableEffectResult {
    /**
     * Calls the unsubscribe function captured when the effect ran.
     */
    override fun dispose() {
        onDispose()
    }
}
