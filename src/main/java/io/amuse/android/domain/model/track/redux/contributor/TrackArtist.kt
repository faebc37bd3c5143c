/*
 * Immutable record of one artist credited on a track, holding role, optional contact and profile
 * details, and flags for ownership and whether its data may be edited.
 */
package io.amuse.android.domain.model.track.redux.contributor

import io.amuse.android.domain.model.spotifyArtist.SpotifyArtist
import io.amuse.android.domain.model.track.redux.contributor.role.ArtistRole

/**
 * Every property has a default, so TrackArtist() gives an unnamed primary artist with no id.
 */
data class TrackArtist(
    val id: Long? = null,
    val artistName: String = "",
    val artistRole: ArtistRole = ArtistRole.PRIMARY_ARTIST,
    val isArtistDataChangeable: Boolean = true,
    val spotifyProfile: SpotifyArtist? = null,
    val avatarUrl: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val isOwner: Boolean = false,
    val isChangeable: Boolean = true,
    val hasOwner: Boolean? = null,
    val appleId: String? = null,
    val photoUrl: String? = null,
)
