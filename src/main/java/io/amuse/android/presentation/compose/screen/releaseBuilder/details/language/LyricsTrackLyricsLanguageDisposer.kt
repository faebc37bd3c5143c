/*
 * Disposable effect result that delegates dispose to the supplied callback, so cleanup runs when
 * the effect leaves composition.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.language

import androidx.compose.runtime.DisposableEffectResult

internal class LyricsTrackLyricsLanguageDisposer(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {

    override fun dispose() {
        onDisposeEffect.invoke()
    }
}
