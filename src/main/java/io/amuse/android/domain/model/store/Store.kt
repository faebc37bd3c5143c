/*
 * Describes a store with display, ordering and category data, and parcels it field by field.
 * writeToParcel and the Parcel constructor must agree exactly on order and encoding. Nullable Ints
 * and the category are preceded by a 0/1 presence int, booleans travel as ints, and includedStores
 * comes last as a string list. The CREATOR companion rebuilds a Store through the constructor.
 */
package io.amuse.android.domain.model.store

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Store(
    val id: Long,
    val logo: String?,
    val logoColor: String?,
    val name: String,
    val slug: String?,
    val hexColor: String?,
    val orgId: Int?,
    val order: Int = 0,
    val active: Boolean = false,
    val isPro: Boolean = false,
    val category: StoreCategory?,
    val parent: Int?,
    val includedStores: List<String> = emptyList()
): Parcelable {

    /**
     * Kotlin evaluates constructor arguments left to right, which keeps these reads in the same
     * sequence as the writes. A null name in the parcel throws at the !! check.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            // a non-zero flag precedes each nullable value
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<StoreCategory>().createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(logo)
        parcel.writeString(logoColor)
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeString(hexColor)
        // For orgId 7 this writes the ints 1 and 7, while null writes only a single 0. The reader
        // therefore consumes one int in the null case, and the next read still lands on order.
        if (orgId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orgId)
        }
        parcel.writeInt(order)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeInt(if (isPro) 1 else 0)
        // The category is written inline after its flag rather than as a nested parcelable, so the
        // reader calls the StoreCategory creator directly once it sees a non-zero flag.
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            category.writeToParcel(parcel, flags)
        }
        if (parent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parent)
        }
        // An empty list is written with size 0 and is read back as an empty, non-null list, so the
        // !! in the constructor holds.
        parcel.writeStringList(includedStores)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<Store> {
        override fun createFromParcel(parcel: Parcel): Store {
            return Store(parcel)
        }

        override fun newArray(size: Int): Array<Store?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each constant carries its display label.
     */
    enum class Categories(val categoryName: String) {
        MUSIC_SERVICES("Music Services"),
        SOCIAL_MEDIAL("Social Media"),
        AUDIO_REGISTRIES("Audio Registries")
    }
}
