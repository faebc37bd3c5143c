package io.amuse.android.data.cache.entity.artist

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import io.amuse.android.domain.model.artist.Artist
import io.amuse.android.domain.model.team.TeamRoleType
import io.amuse.android.util.extension.orDefault
import kotlinx.datetime.Instant

/**
 * Rows are keyed by id. The owner's fields are flattened into this same table, with column names
 * prefixed by artist_, so no join is needed. When owner is null, those columns are stored as
 * nulls.
 */
@Entity(tableName = "Artist")
data class ArtistEntity(
    @PrimaryKey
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
    val appleId: String? = null,
    val spotifyId: String? = null,
    val hasOwner: Boolean = false,
    val photoUrl: String? = null,
    val role: TeamRoleType?,
    val releasesCount: Int = 0,
    @Embedded("artist_")
    val owner: ArtistOwnerEntity?,
    val hasSpotifyForArtists: Boolean = false,
    val hasAudiomack: Boolean = false,
    val audiomackProfileUrl: String? = null,
    val spotifyProfileUrl: String? = null,
) {

    /**
     * Most nullable text columns become empty strings here, so a null spotifyPage arrives in the
     * domain as an empty string. audiomackProfileUrl, spotifyProfileUrl and role stay nullable.
     * Owner is converted through toViewData only when present and is otherwise passed on as null.
     */
    fun toDomainArtist() = Artist(
        id = id,
        name = name,
        created = created,
        spotifyPage = spotifyPage.orEmpty(),
        spotifyImage = spotifyImage.orEmpty(),
        twitterName = twitterName.orEmpty(),
        facebookPage = facebookPage.orEmpty(),
        instagramName = instagramName.orEmpty(),
        soundcloudPage = soundcloudPage.orEmpty(),
        youtubeChannel = youtubeChannel.orEmpty(),
        appleId = appleId.orEmpty(),
        spotifyId = spotifyId.orEmpty(),
        hasOwner = hasOwner.orDefault(),
        photoUrl = photoUrl.orEmpty(),
        role = role,
        releasesCount = releasesCount,
        owner = owner?.toViewData(),
        hasSpotifyForArtists = hasSpotifyForArtists,
        hasAudiomack = hasAudiomack,
        audiomackProfileUrl = audiomackProfileUrl,
        spotifyProfileUrl = spotifyProfileUrl,
    )
}
