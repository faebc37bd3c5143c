/*
 * Country holds one country's data, is serializable with kotlinx, and can be passed through an
 * Android Parcel using hand-written parcel code. writeToParcel and Creator.createFromParcel must
 * handle the same fields in the same order with the same types. Booleans go into the parcel as the
 * ints 1 or 0. The flag emoji is derived from code each time it is read.
 */
package io.amuse.android.domain.model.country

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Class with country information, regionCode is an identifier for region/continent
 */
@Serializable
data class Country(
    val code: String,
    val name: String,
    val regionCode: String,
    val dialCode: Int,
    val isHyperwalletEnabled: Boolean,
    val isYtContentIdEnabled: Boolean,
    val isSignupEnabled: Boolean,
) : Parcelable {

    /**
     * This has no backing field, so it is not part of the data class equality and is recomputed on
     * every read.
     */
    val countryEmoji: String
        get() = getCountryFlagEmoji(code)

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel exactly, or the fields
     * shift.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(regionCode)
        dest.writeInt(dialCode)
        dest.writeInt(if (isHyperwalletEnabled) 1 else 0)
        dest.writeInt(if (isYtContentIdEnabled) 1 else 0)
        dest.writeInt(if (isSignupEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = Creator()
    }

    class Creator : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            // readString()!! throws if the parcel held a null string, and any nonzero int reads
            // back as true.
            return Country(
                code = parcel.readString()!!,
                name = parcel.readString()!!,
                regionCode = parcel.readString()!!,
                dialCode = parcel.readInt(),
                isHyperwalletEnabled = parcel.readInt() != 0,
                isYtContentIdEnabled = parcel.readInt() != 0,
                isSignupEnabled = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }
}
