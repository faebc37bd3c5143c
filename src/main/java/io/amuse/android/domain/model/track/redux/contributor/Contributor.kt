/*
 * Holds a track contributor's profile and roles as an immutable value that works with kotlinx
 * serialization and can be passed through Android Parcels. writeToParcel writes the fields in a
 * fixed order, and CREATOR's createFromParcel reads them back in that same order, so the two must
 * change together.
 */
package io.amuse.android.domain.model.track.redux.contributor

import android.os.Parcel
import android.os.Parcelable
import io.amuse.android.domain.model.spotifyArtist.SpotifyArtist
import io.amuse.android.domain.model.track.contributor.ContributorRole
import kotlinx.serialization.Serializable

@Serializable
data class Contributor(
    val id: Long? = null,
    val artistName: String = "",
    val roleList: List<ContributorRole> = emptyList(),
    val avatarUrl: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val hasOwner: Boolean? = null,
    val appleId: String? = null,
    val spotifyId: String? = null,
    val photoUrl: String? = null,
    val spotifyProfile: SpotifyArtist? = null,
    val isNewContributor: Boolean = false,
) :
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A leading 1 marks a present id, followed by the Long; a lone 0 means null, so an id
            // of 42 is written as 1 then 42.
            id?.let {
                writeInt(1)
                writeLong(it)
            } ?: run { writeInt(0) }

            writeString(artistName)
            // Roles are written as a count followed by each enum name, so an empty list writes
            // only 0; reading back uses valueOf, which throws on an unknown name.
            writeInt(roleList.size)
            roleList.forEach {
                writeString(it.name)
            }

            writeString(avatarUrl)
            writeString(email)
            writeString(phoneNumber)

            // When set, hasOwner takes two ints (1, then 1 or 0); when null, it takes one int (0),
            // matching the read side.
            hasOwner?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: run { writeInt(0) }

            writeString(appleId)
            writeString(spotifyId)
            writeString(photoUrl)
            writeParcelable(spotifyProfile, flags)
            writeInt(if (isNewContributor) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Contributor> = object : Parcelable.Creator<Contributor> {
            // artistName is unwrapped with !! because the writer always stores a non-null String
            // there.
            override fun createFromParcel(parcel: Parcel): Contributor = Contributor(
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                artistName = parcel.readString()!!,
                roleList = (0 until parcel.readInt()).map {
                    ContributorRole.valueOf(parcel.readString()!!)
                },
                avatarUrl = parcel.readString(),
                email = parcel.readString(),
                phoneNumber = parcel.readString(),
                hasOwner = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                appleId = parcel.readString(),
                spotifyId = parcel.readString(),
                photoUrl = parcel.readString(),
                spotifyProfile = parcel.readParcelable(SpotifyArtist::class.java.classLoader),
                isNewContributor = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<Contributor?> = arrayOfNulls(size)
        }
    }
}
