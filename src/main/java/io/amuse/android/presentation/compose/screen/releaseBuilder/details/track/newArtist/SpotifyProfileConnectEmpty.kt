/*
 * Shared no-op callback; invoking it has no effect.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

private object SpotifyProfileConnectEmpty : () -> Unit {
    override fun invoke() {
        // empty
    }
}
