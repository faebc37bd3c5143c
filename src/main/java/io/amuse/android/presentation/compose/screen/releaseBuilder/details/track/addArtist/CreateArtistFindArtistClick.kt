/*
 * Click handler that forwards to onFindArtistClick only when dataChangeable is true; otherwise the
 * click is silently ignored.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.addArtist

class CreateArtistFindArtistClick(
    private val dataChangeable: Boolean,
    private val onFindArtistClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (dataChangeable) {
            onFindArtistClick.invoke()
        }
    }
}
