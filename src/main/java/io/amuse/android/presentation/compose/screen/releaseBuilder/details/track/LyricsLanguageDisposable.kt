/*
 * Wraps a callback as a Compose DisposableEffectResult, so Compose runs it when the effect is
 * disposed.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.DisposableEffectResult

internal class LyricsLanguageDisposable(
    private val onDispose: () -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        onDispose()
    }
}
