/*
 * Defines the artist profile screen's events as a sealed subclass of BaseRxBusEvent, so a `when`
 * over them can be exhaustive: a spam-dialog toggle, Spotify connect URL or error, and Audiomack
 * connect URL.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist

import io.amuse.android.util.rx.BaseRxBusEvent

sealed class ArtistProfileEvent : BaseRxBusEvent() {
    data class ShowSpamDialog(val shouldShow: Boolean) : ArtistProfileEvent()
    data class SpotifyConnectUrl(val url: String) : ArtistProfileEvent()
    data class SpotifyConnectError(val error: String) : ArtistProfileEvent()
    data class AudiomackConnectUrlSuccess(val url: String) : ArtistProfileEvent()
}
