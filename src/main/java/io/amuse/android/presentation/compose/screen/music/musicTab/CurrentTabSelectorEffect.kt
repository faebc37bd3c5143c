/*
 * Wraps a cleanup callback so Compose runs it when this DisposableEffect leaves composition or
 * restarts.
 */
package io.amuse.android.presentation.compose.screen.music.musicTab

import androidx.compose.runtime.DisposableEffectResult

public class CurrentTabSelectorEffect(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {

    public override fun dispose() {
        onDisposeEffect()
    }
}
