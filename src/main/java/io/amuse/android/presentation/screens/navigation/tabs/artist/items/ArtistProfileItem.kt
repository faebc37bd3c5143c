/*
 * Wraps one artist profile with its artist and five click callbacks. Each parameterless handler
 * forwards the wrapped profile to its matching callback, so a bound row can report which action
 * was taken on which profile.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist.items

import io.amuse.android.data.network.model.artist.ArtistDto
import io.amuse.android.domain.model.artist.ArtistProfile

/**
 * The callbacks are private, so the five click methods are the only way to trigger them.
 */
class ArtistProfileItem(
    val artistProfile: ArtistProfile,
    val artist: ArtistDto,
    private val onArtistProfileInfoClicked: (ArtistProfile) -> Unit,
    private val onArtistProfileConnectClicked: (ArtistProfile) -> Unit,
    private val onArtistProfileAboutClicked: (ArtistProfile) -> Unit,
    private val onArtistProfileSeeProfileClicked: (ArtistProfile) -> Unit,
    private val onArtistProfileDisconnectClicked: (ArtistProfile) -> Unit
) : BaseArtistItem() {

    fun onInfoClick() {
        onArtistProfileInfoClicked.invoke(artistProfile)
    }

    fun onConnectClick() {
        onArtistProfileConnectClicked.invoke(artistProfile)
    }

    fun onAboutClick() {
        onArtistProfileAboutClicked.invoke(artistProfile)
    }

    fun onSeeProfileClick() {
        onArtistProfileSeeProfileClicked.invoke(artistProfile)
    }

    fun onDisconnectClick() {
        onArtistProfileDisconnectClicked.invoke(artistProfile)
    }
}
