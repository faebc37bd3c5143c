/*
 * Ends a Compose disposable effect by running the supplied callback whenever dispose is called.
 */
package io.amuse.android.presentation.compose.screen.artist

import androidx.compose.runtime.DisposableEffectResult

class ArtistTeamMembersDisposable(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() = onDisposeEffect()
}
