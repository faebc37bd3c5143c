/*
 * Holds an artist owner's optional id, name parts and photo, serializable with
 * kotlinx.serialization and parcelled by hand for Android. The Parcel constructor must read fields
 * in exactly the order writeToParcel writes them: id flag, optional id, then three strings.
 */
package io.amuse.android.domain.model.artist

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ArtistOwner(
    val id: Long?,
    val firstName: String?,
    val lastName: String?,
    val profilePhoto: String?,
) : Parcelable {
    /**
     * A nonzero flag means a long follows; a 0 flag reads no long, so the id becomes null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )
    /**
     * Joins the two parts with one space; a null part is interpolated as the text "null".
     */
    val name get() = "$firstName $lastName"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The 0/1 marker lets a null id round-trip, since writeLong has no null form.
        if (id == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(profilePhoto)
    }
    companion object CREATOR : Parcelable.Creator<ArtistOwner> {
        override fun createFromParcel(parcel: Parcel): ArtistOwner {
            return ArtistOwner(parcel)
        }

        override fun newArray(size: Int): Array<ArtistOwner?> {
            return arrayOfNulls(size)
        }
    }

}
