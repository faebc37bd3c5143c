/*
 * Holds the artist tab's content: two untyped lists for artists and team, Spotify and Audiomack
 * connection statuses that may be null, and the about-links data, which is required.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist

import io.amuse.android.core.data.models.SpotifyConnectStatus
import io.amuse.android.domain.model.aboutLinksData.AboutLinksData
import io.amuse.android.presentation.screens.navigation.tabs.artist.items.AudiomackConnectStatus

data class ArtistData(
    val artists: List<Any>,
    val team: List<Any>,
    val spotifyConnectStatus: SpotifyConnectStatus?,
    val audiomackConnectStatus: AudiomackConnectStatus?,
    val aboutLinksData: AboutLinksData,
)
