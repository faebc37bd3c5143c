/*
 * Builds the profile list for one artist when constructed. It sets connection state, expansion and
 * loading flags, and about links on the artist's Spotify and Audiomack profiles. It then wraps
 * each profile in an item carrying the shared click callbacks and appends them to its own adapter.
 * The adapter and the no-fade animator are exposed for a list to use. The three Int sets are keyed
 * by each profile's titleRes, so a flag is on for a profile only when its titleRes is in that set.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist.items

import io.amuse.android.core.data.models.SpotifyConnectStatus
import io.amuse.android.data.network.model.artist.ArtistDto
import io.amuse.android.domain.model.aboutLinksData.AboutLinksData
import io.amuse.android.domain.model.artist.ArtistProfile
import io.amuse.android.presentation.screens.navigation.tabs.artist.adapter.ArtistProfilesAdapter
import io.amuse.android.util.NoFadeItemAnimator

class ArtistProfileListItem(
    private val artist: ArtistDto,
    private val onArtistProfileInfoClicked: (ArtistProfile) -> Unit,
    private val onArtistProfileConnectClicked: (ArtistProfile) -> Unit,
    private val onArtistProfileAboutClicked: (ArtistProfile) -> Unit,
    private val onArtistProfileSeeProfileClicked: (ArtistProfile) -> Unit,
    private val onArtistProfileDisconnectClicked: (ArtistProfile) -> Unit,
    private var expandedProfileItems: Set<Int>,
    private var connectionLoadingArtistProfiles: Set<Int>,
    private var disconnectionLoadingArtistProfiles: Set<Int>,
    private val audiomackConnectStatus: AudiomackConnectStatus?,
    private val spotifyConnectStatus: SpotifyConnectStatus?,
    private val aboutLinksData: AboutLinksData?
) : BaseArtistItem() {
    val adapter = ArtistProfilesAdapter(mutableListOf())
    val itemAnimator = NoFadeItemAnimator()

    /**
     * This init block comes after the adapter and itemAnimator initializers, so adapter already
     * exists when loadItems appends to it; placed above them, adapter would still be
     * uninitialized.
     */
    init {
        loadItems()
    }

    private fun loadItems() {
        // apply sets the flags on the object returned by the artist's property and yields that
        // same object. A null connect status makes both connection flags false, and a null
        // aboutLinksData leaves the link empty rather than null.
        val spotifyProfile = artist.spotifyArtistProfile.apply {
            isConnected = spotifyConnectStatus?.isSpotifyConnected ?: false
            canConnect = spotifyConnectStatus?.canConnectSpotify ?: false
            isExpanded = expandedProfileItems.contains(titleRes)
            isConnectionLoading = connectionLoadingArtistProfiles.contains(titleRes)
            isDisconnectionLoading = disconnectionLoadingArtistProfiles.contains(titleRes)
            aboutLink = aboutLinksData?.spotifyForArtistsAboutUrl.orEmpty()
        }

        val audiomackProfile = artist.audiomackArtistProfile.apply {
            isConnected = audiomackConnectStatus?.isAudiomackConnected ?: false
            canConnect = audiomackConnectStatus?.canConnectAudiomack ?: false
            isExpanded = expandedProfileItems.contains(titleRes)
            isConnectionLoading = connectionLoadingArtistProfiles.contains(titleRes)
            isDisconnectionLoading = disconnectionLoadingArtistProfiles.contains(titleRes)
            aboutLink = aboutLinksData?.audiomackAboutUrl.orEmpty()
        }

        // Spotify comes first, so it lands at adapter position 0 and Audiomack at position 1.
        val artistProfiles = listOf(
            spotifyProfile,
            audiomackProfile
        )

        artistProfiles.mapTo(mutableListOf()) { profile ->
            ArtistProfileItem(
                artistProfile = profile,
                artist = artist,
                onArtistProfileInfoClicked = onArtistProfileInfoClicked,
                onArtistProfileConnectClicked = onArtistProfileConnectClicked,
                onArtistProfileAboutClicked = onArtistProfileAboutClicked,
                onArtistProfileSeeProfileClicked = onArtistProfileSeeProfileClicked,
                onArtistProfileDisconnectClicked = onArtistProfileDisconnectClicked
            )
        }.forEach { item -> adapter.addItem(item) }
    }
}
