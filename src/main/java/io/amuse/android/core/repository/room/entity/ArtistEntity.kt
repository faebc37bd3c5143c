/*
 * Defines the amuse_artist row that ArtistDao reads and writes: one artist per id, with profile
 * links, ownership data and a release count.
 */
package io.amuse.android.core.repository.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import io.amuse.android.core.repository.api.model.TeamRole
import java.util.Date

@Entity(
    tableName = "amuse_artist"
)
data class ArtistEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "display_name")
    val name: String,
    @ColumnInfo(name = "created")
    val created: Date,
    @ColumnInfo(name = "spotify_page")
    val spotifyPage: String?,
    @ColumnInfo(name = "spotify_image")
    val spotifyImage: String?,
    @ColumnInfo(name = "twitter_name")
    val twitterName: String?,
    @ColumnInfo(name = "facebook_page")
    val facebookPage: String?,
    @ColumnInfo(name = "instagram_name")
    val instagramName: String?,
    @ColumnInfo(name = "soundcloud_page")
    val soundcloudPage: String?,
    @ColumnInfo(name = "youtube_channel")
    val youtubeChannel: String?,
    @ColumnInfo(name = "apple_id")
    val appleId: String?,
    @ColumnInfo(name = "spotify_id")
    val spotifyId: String?,
    @ColumnInfo(name = "has_owner")
    val hasOwner: Boolean,
    @ColumnInfo(name = "photo_url")
    val photoUrl: String?,
    @ColumnInfo(name = "role")
    val role: TeamRole?,
    @ColumnInfo(name = "release_count")
    val releasesCount: Int,
    @ColumnInfo(name = "owner")
    val owner: ArtistOwnerEntity?,
    @ColumnInfo(name = "has_spotify_for_artists")
    val hasSpotifyForArtists: Boolean
)
