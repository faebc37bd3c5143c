/*
 * Describes a genre with an id, a name and an optional tree of subgenres that can be serialized
 * with kotlinx and passed through Android Parcels. writeToParcel and the Parcel constructor must
 * keep the same field order: id, name, a presence flag, the count, then each subgenre recursively.
 */
package io.amuse.android.domain.model.genre

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Genre(val id: Long, val name: String, val subgenres: List<Genre>? = mutableListOf()) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.let {
            // A leading 0 marks a null list, otherwise the size and the items follow
            if (it.readInt() == 0) null else {
                val size = it.readInt()
                // Each call reads one nested genre together with its own subgenres, so the tree
                // can be any depth.
                MutableList(size) { _ -> Genre(it) }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        if (subgenres == null) {
            dest.writeInt(0)
        } else {
            // With two subgenres this writes 1, then 2, then both genres in turn.
            dest.writeInt(1)
            dest.writeInt(subgenres.size)
            subgenres.forEach { it.writeToParcel(dest, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Genre> {
        override fun createFromParcel(parcel: Parcel): Genre {
            return Genre(parcel)
        }

        override fun newArray(size: Int): Array<Genre?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Genre> = Creator()
    }
}
