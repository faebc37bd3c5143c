/*
 * Defines the clicks an artist profile can raise, and each one carries the ArtistProfile it came
 * from. Because the class is sealed, a `when` over these five cases can be exhaustive.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist

import io.amuse.android.domain.model.artist.ArtistProfile

sealed class ArtistEventLocal {
    data class OnArtistProfileAboutClicked(val artistProfile: ArtistProfile) : ArtistEventLocal()
    data class OnArtistProfileConnectClicked(val artistProfile: ArtistProfile) : ArtistEventLocal()
    data class OnArtistProfileDisconnectClicked(val artistProfile: ArtistProfile) : ArtistEventLocal()
    data class OnArtistProfileInfoClicked(val artistProfile: ArtistProfile) : ArtistEventLocal()
    data class OnArtistProfileSeeProfileClicked(val artistProfile: ArtistProfile) : ArtistEventLocal()
}
