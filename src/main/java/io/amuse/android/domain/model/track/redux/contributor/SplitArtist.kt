/*
 * Holds one split contributor's share rate, name, contact and photo details, serializable with
 * kotlinx and passed between Android components through a hand-written Parcelable. writeToParcel
 * and CREATOR must stay in the same field order, since a Parcel is read back positionally.
 */
package io.amuse.android.domain.model.track.redux.contributor

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SplitArtist(
    val userId: Long? = null,
    val rate: Int = 0,
    val name: String = "",
    val email: String? = null,
    val phoneNumber: String? = null,
    val deletable: Boolean = true,
    val regionCode: String? = null,
    val profilePhoto: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SplitArtist> {
            // Reads fields in exactly the order writeToParcel writes them, and treats a null name
            // as an error.
            override fun createFromParcel(parcel: Parcel) = SplitArtist(
                userId = if (parcel.readInt() == 0) null else parcel.readLong(),
                rate = parcel.readInt(),
                name = parcel.readString()!!,
                email = parcel.readString(),
                phoneNumber = parcel.readString(),
                deletable = parcel.readInt() != 0,
                regionCode = parcel.readString(),
                profilePhoto = parcel.readString()
            )

            override fun newArray(size: Int): Array<SplitArtist?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag before the optional long: userId 42 writes 1 then 42, while null writes
        // only 0, so the reader knows whether to read a long.
        dest.writeInt(userId?.let { 1 } ?: 0)
        userId?.let { dest.writeLong(it) }
        dest.writeInt(rate)
        dest.writeString(name)
        dest.writeString(email)
        dest.writeString(phoneNumber)
        // Stores the Boolean as 1 or 0; the reader treats any non-zero value as true.
        dest.writeInt(if (deletable) 1 else 0)
        dest.writeString(regionCode)
        dest.writeString(profilePhoto)
    }
}
