/*
 * Holds five string fields for an artist and writes them to a Parcel by hand. writeToParcel writes
 * the fields in constructor order, and the private Parcel constructor reads them back in that same
 * order, so the two must change together.
 */
package io.amuse.android.domain.model.spotify_artist

import android.os.Parcel
import android.os.Parcelable

data class SpotifyArtist(
    val id: String,
    val name: String,
    val url: String = "",
    val imageUrl: String = "",
    var followers: String = ""
) : Parcelable {

    companion object {
        /**
         * All fields are blank, so isArtistEmpty() returns true for this value.
         */
        fun emptySpotifyArtist(): SpotifyArtist {
            return SpotifyArtist("", "", "", "", "")
        }

        @Suppress("DEPRECATION")
        @JvmField
        val CREATOR: Parcelable.Creator<SpotifyArtist> = object : Parcelable.Creator<SpotifyArtist> {

            override fun createFromParcel(aParcel: Parcel): SpotifyArtist = SpotifyArtist(aParcel)

            override fun newArray(aSize: Int): Array<SpotifyArtist?> = arrayOfNulls(aSize)
        }
    }

    fun isArtistEmpty(): Boolean {
        return id.isBlank() && name.isBlank() && url.isBlank() && imageUrl.isBlank() && followers.isBlank()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(aOutParcel: Parcel, aFlags: Int) {
        aOutParcel.writeString(id)
        aOutParcel.writeString(name)
        aOutParcel.writeString(url)
        aOutParcel.writeString(imageUrl)
        aOutParcel.writeString(followers)
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. Each !! throws if a string read back
     * is null.
     */
    private constructor(aInParcel: Parcel) : this(
        aInParcel.readString()!!,
        aInParcel.readString()!!,
        aInParcel.readString()!!,
        aInParcel.readString()!!,
        aInParcel.readString()!!
    )
}
