/*
 * Turns a callback into a DisposableEffectResult that runs the callback on dispose().
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.summary

import androidx.compose.runtime.DisposableEffectResult

internal class TrackListSelectionEffect(private val onDisposeEffect: () -> Unit) :
    DisposableEffectResult {
    override fun dispose() = onDisposeEffect()
}
