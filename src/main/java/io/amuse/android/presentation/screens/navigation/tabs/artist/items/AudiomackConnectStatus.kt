/*
 * Holds an artist's Audiomack connection state and whether the artist has a live release. One of
 * two factories builds it, reading the same values from either the domain Artist or the network
 * ArtistDto. Equality, hashing and the text form are written by hand over the four constructor
 * values.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist.items

import io.amuse.android.data.network.model.artist.ArtistDto
import io.amuse.android.domain.model.artist.Artist

class AudiomackConnectStatus(
    private val artistId: Long,
    val isAudiomackConnected: Boolean,
    private val hasLiveRelease: Boolean,
    val canConnectAudiomack: Boolean
) {

    private val isStatusDisplayable = isAudiomackConnected || canConnectAudiomack

    companion object {
        /**
         * A null hasAudiomack is treated as not connected.
         */
        fun createFromArtist(artist: Artist, hasLiveRelease: Boolean): AudiomackConnectStatus {
            return AudiomackConnectStatus(
                artist.id,
                artist.hasAudiomack ?: false,
                hasLiveRelease,
                artist.canConnectAudiomack()
            )
        }

        fun createFromArtist(artist: ArtistDto, hasLiveRelease: Boolean): AudiomackConnectStatus {
            return AudiomackConnectStatus(
                artist.id,
                artist.hasAudiomack ?: false,
                hasLiveRelease,
                artist.canConnectAudiomack()
            )
        }
    }

    /**
     * Two statuses are equal only when all four constructor values match. The derived
     * isStatusDisplayable takes no part, since it follows from two of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudiomackConnectStatus) return false
        if (artistId != other.artistId) return false
        if (isAudiomackConnected != other.isAudiomackConnected) return false
        if (hasLiveRelease != other.hasLiveRelease) return false
        if (canConnectAudiomack != other.canConnectAudiomack) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash. It uses the same four fields
        // that equals compares, so equal statuses always hash alike.
        var result = artistId.hashCode()
        result = 31 * result + isAudiomackConnected.hashCode()
        result = 31 * result + hasLiveRelease.hashCode()
        result = 31 * result + canConnectAudiomack.hashCode()
        return result
    }

    override fun toString(): String {
        return "AudiomackConnectStatus(artistId=$artistId, isAudiomackConnected=$isAudiomackConnected, " +
            "hasLiveRelease=$hasLiveRelease, canConnectAudiomack=$canConnectAudiomack)"
    }
}
