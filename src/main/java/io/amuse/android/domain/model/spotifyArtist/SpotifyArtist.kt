/*
 * Holds a Spotify artist's id, name, link, image and follower text, and can be serialized with
 * kotlinx or passed between Android components as a Parcel. The Parcel constructor reads the five
 * strings in the same order writeToParcel writes them, and CREATOR rebuilds instances through that
 * constructor. emptySpotifyArtist builds an all-blank artist for which isArtistEmpty returns true.
 */
package io.amuse.android.domain.model.spotifyArtist

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SpotifyArtist(
        val id: String,
        val name: String,
        val url: String = "",
        val imageUrl: String = "",
        var followers: String = ""
) : Parcelable {
    /**
     * Reads must mirror writeToParcel's order; a null string in the parcel throws at the !! check.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(imageUrl)
        parcel.writeString(followers)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only when every field is blank, so an artist with just a name returns false.
     */
    fun isArtistEmpty(): Boolean {
        return id.isBlank() && name.isBlank() && url.isBlank() && imageUrl.isBlank() && followers.isBlank()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpotifyArtist> {
            override fun createFromParcel(parcel: Parcel): SpotifyArtist {
                return SpotifyArtist(parcel)
            }

            override fun newArray(size: Int): Array<SpotifyArtist?> {
                return arrayOfNulls(size)
            }
        }

        fun emptySpotifyArtist(): SpotifyArtist = SpotifyArtist(
                "",
                "",
                "",
                "",
                ""
        )
    }
}
