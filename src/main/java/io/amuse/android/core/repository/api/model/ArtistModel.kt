/*
 * Holds an artist with its team role and owner, and derives display text and permission checks
 * from those fields. OWNER and ADMIN pass the management checks, while any role but SPECTATOR,
 * including a null role, may create releases and edit permissions.
 */
package io.amuse.android.core.repository.api.model

import io.amuse.android.core.repository.api.model.TeamRole.ADMIN
import io.amuse.android.core.repository.api.model.TeamRole.OWNER
import io.amuse.android.core.repository.api.model.TeamRole.SPECTATOR
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class ArtistModel(
    val id: Long,
    val name: String,
    val created: Date,
    val spotifyPage: String? = null,
    val spotifyImage: String? = null,
    val twitterName: String? = null,
    val facebookPage: String? = null,
    val instagramName: String? = null,
    val soundcloudPage: String? = null,
    val youtubeChannel: String? = null,
    val appleId: String? = null,
    val spotifyId: String? = null,

    val hasOwner: Boolean = false,
    val photoUrl: String? = null,
    val role: TeamRole?,
    val releasesCount: Int = 0,
    val owner: ArtistOwnerModel?,
    val hasSpotifyForArtists: Boolean? = false,
) {

    /**
     * Computed once at construction, unlike the getters below, and copy() recomputes it from the
     * new role.
     */
    val isOwnerOrAdmin = role == OWNER || role == ADMIN

    fun hasSpotifyImage() = !spotifyImage.isNullOrEmpty()

    /**
     * An empty name gives an empty string, and "beatz" gives "B" in the default locale.
     */
    val letter: String
        get() = if (name.isNotEmpty()) name.first().toString().uppercase(Locale.getDefault()) else ""

    /**
     * Builds a new formatter on every read: unpadded day, full month name and four-digit year, in
     * the default locale.
     */
    val createdDateString: String
        get() = SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(created)

    fun canAddTeamMembers(): Boolean = role == OWNER || role == ADMIN
    fun canUpdateRole(): Boolean = role == OWNER || role == ADMIN
    fun canRemoveFromTeam(): Boolean = role == OWNER || role == ADMIN
    fun canResendInvitation(): Boolean = role == OWNER || role == ADMIN
    fun canCreateRelease(): Boolean = role != SPECTATOR
    fun canEditPermissions(): Boolean = role != SPECTATOR
    fun canConnectSpotify(): Boolean = role == OWNER || role == ADMIN
}
