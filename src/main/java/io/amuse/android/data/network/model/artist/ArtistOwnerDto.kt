/*
 * Makes an artist owner's id, names and photo Parcelable by hand: writeToParcel writes the fields
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package io.amuse.android.data.network.model.artist

import android.os.Parcel
import android.os.Parcelable

data class ArtistOwnerDto(
    val id: Long?,
    val firstName: String?,
    val lastName: String?,
    val profilePhoto: String?
): Parcelable {

    /**
     * A null part shows up as the text null, so firstName "Ana" with lastName null gives "Ana
     * null".
     */
    fun getName() = "$firstName $lastName"

    // A nullable id is written as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        // These writes must match the constructor's read order after the id, or two fields get
        // silently swapped.
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(profilePhoto)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ArtistOwnerDto> {
        override fun createFromParcel(parcel: Parcel): ArtistOwnerDto {
            return ArtistOwnerDto(parcel)
        }

        override fun newArray(size: Int): Array<ArtistOwnerDto?> {
            return arrayOfNulls(size)
        }
    }


}
