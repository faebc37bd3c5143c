/*
 * Events sent on the Rx event bus: the classes without fields only signal that something happened,
 * while the data classes carry an artist, a Spotify connect status or a list of releases.
 */
package io.amuse.android.presentation.screens.navigation

import io.amuse.android.core.data.models.SpotifyConnectStatus
import io.amuse.android.data.network.model.artist.ArtistDto
import io.amuse.android.data.network.model.release.ReleaseDto
import io.amuse.android.util.rx.BaseRxBusEvent

sealed class NavigationEvent : BaseRxBusEvent() {
    class AboutLinkWebViewClosed : NavigationEvent()
    class ArtistProfileLinkWebViewClosed : NavigationEvent()
    class AudiomackConnectWebViewClosed : NavigationEvent()
    class SpotifyConnectWebViewClosed : NavigationEvent()
    class TeamMemberInvited : NavigationEvent()

    /**
     * Posted by setArtistAndNotify after the view model has taken the artist; as a data class, two
     * such events with equal artists are equal.
     */
    data class CurrentArtistSelected(val artist: ArtistDto) : NavigationEvent()
    data class CurrentArtistLoaded(val artist: ArtistDto) : NavigationEvent()
    data class UpdateSpotifyConnectStatus(val status: SpotifyConnectStatus) : NavigationEvent()
    data class ReleasesLoaded(val releases: List<ReleaseDto>) : NavigationEvent()
}
