/*
 * Packages a callback as a Compose effect result, calling it when the effect is disposed.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details

import androidx.compose.runtime.DisposableEffectResult

class LabelNameDisposable(
    private val onDispose: () -> Unit
) : DisposableEffectResult {

    override fun dispose() = onDispose()
}
