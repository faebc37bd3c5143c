/*
 * Wraps an unsubscribe callback so Compose runs it when the artist-contributor effect leaves
 * composition.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.splits

import androidx.compose.runtime.DisposableEffectResult

class ArtistContributorsDisposable(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() = onDisposeEffect()
}
