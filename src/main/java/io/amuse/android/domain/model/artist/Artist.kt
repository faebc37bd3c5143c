/*
 * Artist is a serializable artist record carrying ISO-8601 creation time, optional social handles,
 * platform flags and the current user's team role. Its getters build new presentation objects on
 * every read, and its permission checks compare that role against TeamRoleType constants.
 */
package io.amuse.android.domain.model.artist

import io.amuse.android.R
import io.amuse.android.domain.model.team.TeamRoleType
import io.amuse.android.presentation.compose.util.formatToDate
import java.util.Locale
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be omitted when constructing, but role and owner have none and must
 * always be passed, even as null.
 */
@Serializable
data class Artist(
    val id: Long,
    val name: String,
    @Serializable(with = InstantIso8601Serializer::class)
    val created: Instant,
    val spotifyPage: String = "",
    val spotifyImage: String = "",
    val twitterName: String = "",
    val facebookPage: String = "",
    val instagramName: String = "",
    val soundcloudPage: String = "",
    val youtubeChannel: String = "",
    val appleId: String = "",
    val spotifyId: String = "",
    val hasOwner: Boolean = false,
    val photoUrl: String = "",
    val role: TeamRoleType?,
    val releasesCount: Int = 0,
    val owner: ArtistOwner?,
    val hasSpotifyForArtists: Boolean? = false,
    val hasAudiomack: Boolean? = false,
    val audiomackProfileUrl: String? = null,
    val spotifyProfileUrl: String? = null,
) {
    fun hasSpotifyImage() = spotifyImage.isNotEmpty()
    /**
     * Order is fixed as SoundCloud, Instagram, Twitter, Facebook, YouTube, and an unset handle is
     * passed through as an empty url. Spotify and Apple identifiers are not part of this list.
     */
    val socials: List<Social>
        get() = listOf(
            Social(
                titleRes = R.string.artist_socials_lbl_soundcloud,
                iconRes = R.drawable.ic_social_soundcloud,
                iconGreyRes = R.drawable.ic_social_soundcloud_grey,
                url = soundcloudPage,
            ),
            Social(
                titleRes = R.string.artist_socials_lbl_instagram,
                iconRes = R.drawable.ic_social_instagram,
                iconGreyRes = R.drawable.ic_social_instagram_grey,
                url = instagramName,
            ),
            Social(
                titleRes = R.string.artist_socials_lbl_twitter,
                iconRes = R.drawable.ic_social_twitter,
                iconGreyRes = R.drawable.ic_social_twitter_grey,
                url = twitterName,
            ),
            Social(
                titleRes = R.string.artist_socials_lbl_facebook,
                iconRes = R.drawable.ic_social_facebook,
                iconGreyRes = R.drawable.ic_social_facebook_grey,
                url = facebookPage,
            ),
            Social(
                titleRes = R.string.artist_socials_lbl_youtube,
                iconRes = R.drawable.ic_social_youtube,
                iconGreyRes = R.drawable.ic_social_youtube_grey,
                url = youtubeChannel,
            ),
        )

    /**
     * Carries only labels and icons. Whether the profile is connected comes separately from
     * hasSpotifyForArtists, which is nullable and may be null.
     */
    val spotifyArtistProfile: ArtistProfile
        get() = ArtistProfile(
            titleRes = R.string.artist_profile_lbl_spotify_for_artists,
            iconRes = R.drawable.ic_spotify_logo_blue,
            iconGreyRes = R.drawable.ic_social_spotify_grey,
        )

    val audiomackArtistProfile: ArtistProfile
        get() = ArtistProfile(
            titleRes = R.string.artist_profile_lbl_audiomack,
            iconRes = R.drawable.audiomack_for_artists_active,
            iconGreyRes = R.drawable.audiomack_for_artists_inactive,
        )

    /**
     * A null role matches neither constant, so this and the other owner-or-admin checks return
     * false for it.
     */
    fun isOwnerOrAdmin(): Boolean = role == TeamRoleType.OWNER || role == TeamRoleType.ADMIN

    /**
     * Only SPECTATOR is excluded, so a null role passes this check and canCreateRelease.
     */
    fun canEditPermissions(): Boolean = role != TeamRoleType.SPECTATOR

    fun canCreateRelease(): Boolean = role != TeamRoleType.SPECTATOR

    fun canAddTeamMembers(): Boolean = role == TeamRoleType.OWNER || role == TeamRoleType.ADMIN

    fun canConnectSpotify(): Boolean = role == TeamRoleType.OWNER || role == TeamRoleType.ADMIN

    fun canConnectAudiomack(): Boolean = role == TeamRoleType.OWNER || role == TeamRoleType.ADMIN

    fun canConnectAndDisconnectArtistProfile(): Boolean = role == TeamRoleType.OWNER || role == TeamRoleType.ADMIN

    fun canRemoveFromTeam(): Boolean = role == TeamRoleType.OWNER || role == TeamRoleType.ADMIN

    fun canUpdateRole(): Boolean = role == TeamRoleType.OWNER || role == TeamRoleType.ADMIN

    fun canResendInvitation(): Boolean = role == TeamRoleType.OWNER || role == TeamRoleType.ADMIN

    val createdDateString: String
        get() = created.formatToDate()

    /**
     * Takes the first character of the name and uppercases it with Locale.ROOT so the result does
     * not depend on device locale casing rules. For example, "amy" gives "A", and an empty name
     * gives an empty string.
     */
    val letter: String
        get() = if (name.isNotEmpty()) name[0].toString().uppercase(Locale.ROOT) else ""
}
