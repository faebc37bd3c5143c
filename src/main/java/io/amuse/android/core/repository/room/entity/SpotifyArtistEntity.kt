/*
 * Holds a Spotify artist's id, name, links and followers as nullable strings that only this class
 * can assign, with hand-written equality, hashing and text output over all five.
 */
package io.amuse.android.core.repository.room.entity

class SpotifyArtistEntity {
    var id: String? = null
        private set
    var name: String? = null
        private set
    var url: String? = null
        private set
    var imageUrl: String? = null
        private set
    var followers: String? = null
        private set

    /**
     * Equal only to another instance whose five fields all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpotifyArtistEntity) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (url != other.url) return false
        if (imageUrl != other.imageUrl) return false
        if (followers != other.followers) return false

        return true
    }

    override fun hashCode(): Int {
        // Nulls count as 0, so an all-null instance hashes to 0, matching equals.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (followers?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SpotifyArtistEntity(id=$id, name=$name, url=$url, imageUrl=$imageUrl, followers=$followers)"
    }
}
