/*
 * Models an artist as received from the network and derives display values and role-based
 * permission checks from it. Values such as the date string, social list and profile descriptors
 * are computed on each access rather than stored. toArtistEntity copies the fields into the cache
 * entity, so the DTO can be stored locally. Permission checks compare the nullable role against
 * TeamRoleType constants, and a null role fails every OWNER/ADMIN check.
 */
package io.amuse.android.data.network.model.artist

import io.amuse.android.R
import io.amuse.android.data.cache.entity.artist.ArtistEntity
import io.amuse.android.data.cache.entity.artist.toEntity
import io.amuse.android.domain.model.artist.ArtistProfile
import io.amuse.android.domain.model.artist.Social
import io.amuse.android.domain.model.team.TeamRoleType
import kotlinx.datetime.Instant
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class ArtistDto(
    val id: Long,
    val name: String,
    val created: Instant,
    val spotifyPage: String? = null,
    val spotifyImage: String? = null,
    val twitterName: String? = null,
    val facebookPage: String? = null,
    val instagramName: String? = null,
    val soundcloudPage: String? = null,
    val youtubeChannel: String? = null,
    val tiktokName: String? = null,
    val appleId: String? = null,
    val spotifyId: String? = null,
    val hasOwner: Boolean = false,
    val photoUrl: String? = null,
    val role: TeamRoleType?,
    val releasesCount: Int = 0,
    val owner: ArtistOwnerDto?,
    val hasSpotifyForArtists: Boolean? = false,
    val hasAudiomack: Boolean? = false,
    val audiomackProfileUrl: String? = null,
    val spotifyProfileUrl: String? = null
) {

    /**
     * Uses the device's default locale and time zone, so 5 March 2021 renders as "5 March 2021"
     * with an unpadded day. A new formatter is built on every read.
     */
    val createdDateString: String
        get() = SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(Date(created.toEpochMilliseconds()))

    /**
     * Uppercases with Locale.ROOT so the result does not change with the device language. For
     * example, "amuse" gives "A", and an empty name gives "".
     */
    val letter: String
        get() = if (name.isNotEmpty()) name.first().toString().uppercase(Locale.ROOT) else ""

    fun isOwnerOrAdmin() = role == TeamRoleType.OWNER || role == TeamRoleType.ADMIN

    /**
     * Arguments are positional, so their order must match the ArtistEntity constructor exactly.
     * Null connection flags are stored as false, and owner is converted only when present.
     */
    fun toArtistEntity() = ArtistEntity(
        id,
        name,
        created,
        spotifyPage,
        spotifyImage,
        twitterName,
        facebookPage,
        instagramName,
        soundcloudPage,
        youtubeChannel,
        appleId,
        spotifyId,
        hasOwner,
        photoUrl,
        role,
        releasesCount,
        owner?.toEntity(),
        hasSpotifyForArtists ?: false,
        hasAudiomack ?: false,
        audiomackProfileUrl,
        spotifyProfileUrl
    )

    /**
     * Always yields the same five platforms in this order; a platform whose handle is null is
     * still included, carrying the null value.
     */
    val socials: List<Social>
        get() = listOf(
            Social(
                R.string.artist_socials_lbl_soundcloud,
                R.drawable.ic_social_soundcloud,
                R.drawable.ic_social_soundcloud_grey,
                soundcloudPage
            ),
            Social(
                R.string.artist_socials_lbl_instagram,
                R.drawable.ic_social_instagram,
                R.drawable.ic_social_instagram_grey,
                instagramName
            ),
            Social(
                R.string.artist_socials_lbl_twitter,
                R.drawable.ic_social_twitter,
                R.drawable.ic_social_twitter_grey,
                twitterName
            ),
            Social(
                R.string.artist_socials_lbl_facebook,
                R.drawable.ic_social_facebook,
                R.drawable.ic_social_facebook_grey,
                facebookPage
            ),
            Social(
                R.string.artist_socials_lbl_youtube,
                R.drawable.ic_social_youtube,
                R.drawable.ic_social_youtube_grey,
                youtubeChannel
            )
        )

    /**
     * An empty string counts the same as a missing image.
     */
    fun hasSpotifyImage() = !spotifyImage.isNullOrEmpty()

    /**
     * Carries only fixed resource ids; whether the profile is connected comes from
     * hasSpotifyForArtists, not from this value.
     */
    val spotifyArtistProfile
        get() = ArtistProfile(
            R.string.artist_profile_lbl_spotify_for_artists,
            R.drawable.ic_spotify_logo_blue,
            R.drawable.ic_social_spotify_grey
        )

    val audiomackArtistProfile
        get() = ArtistProfile(
            R.string.artist_profile_lbl_audiomack,
            R.drawable.audiomack_for_artists_active,
            R.drawable.audiomack_for_artists_inactive
        )

    fun canConnectAudiomack() =
        role == TeamRoleType.OWNER || role == TeamRoleType.ADMIN

    fun canConnectAndDisconnectArtistProfile() =
        role == TeamRoleType.OWNER || role == TeamRoleType.ADMIN

    fun canResendInvitation() =
        role == TeamRoleType.OWNER || role == TeamRoleType.ADMIN

    fun canRemoveFromTeam() =
        role == TeamRoleType.OWNER || role == TeamRoleType.ADMIN

    /**
     * Excludes only SPECTATOR, so a null role or any other role is allowed.
     */
    fun canCreateRelease() =
        role != TeamRoleType.SPECTATOR

    fun canAddTeamMembers() =
        role == TeamRoleType.OWNER || role == TeamRoleType.ADMIN

    /**
     * Like canCreateRelease, a null role passes, unlike the OWNER/ADMIN checks around it.
     */
    fun canEditPermissions() =
        role != TeamRoleType.SPECTATOR

    fun canUpdateRole() =
        role == TeamRoleType.OWNER || role == TeamRoleType.ADMIN

    fun canConnectSpotify() =
        role == TeamRoleType.OWNER || role == TeamRoleType.ADMIN
}
