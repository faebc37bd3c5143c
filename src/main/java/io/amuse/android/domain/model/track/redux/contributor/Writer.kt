/*
 * Writer holds a first and last name with an optional id, and implements Parcelable by hand, so
 * writeToParcel and Creator.createFromParcel must handle fields in the same order.
 */
package io.amuse.android.domain.model.track.redux.contributor

import android.os.Parcel
import android.os.Parcelable

data class Writer(
    val id: Long? = null,
    val firstName: String,
    val lastname: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // An int flag marks the id: 0 means null with no long following, 1 means a long comes
        // next.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(firstName)
        dest.writeString(lastname)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Writer> = Creator()
    }

    class Creator: Parcelable.Creator<Writer> {
        override fun createFromParcel(parcel: Parcel) =
            Writer(
                id = when {
                    // The flag is read first, so the long is read only when an id was written.
                    parcel.readInt() == 0 -> null
                    else -> parcel.readLong()
                },
                firstName = parcel.readString()!!,
                lastname = parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<Writer?>(size)
    }
}
