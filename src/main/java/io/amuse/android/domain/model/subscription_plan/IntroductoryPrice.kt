/*
 * Holds nullable price data (id, price, period, display text, currency, start and end dates) and
 * writes it to a Parcel by hand. Each nullable Int goes out as a presence flag (0 for absent, 1
 * for present), followed by the value only when it is present. Strings are written as they are,
 * and dates as Serializable. The private constructor must read in exactly the sequence
 * writeToParcel writes.
 */
package io.amuse.android.domain.model.subscription_plan

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IntroductoryPrice(
    val introductoryPriceId: Int?,
    val price: String?,
    val period: Int?,
    val priceDisplay: String?,
    val currency: String?,
    val startDate: Date?,
    val endDate: Date?
) : Parcelable {
    @Suppress("DEPRECATION")
    private constructor(aInParcel: Parcel) : this(
        when (aInParcel.readInt()) {
            0 -> null
            else -> aInParcel.readInt()
        },
        aInParcel.readString(),
        when (aInParcel.readInt()) {
            0 -> null
            else -> aInParcel.readInt()
        },
        aInParcel.readString(),
        aInParcel.readString(),
        aInParcel.readSerializable() as Date?,
        aInParcel.readSerializable() as Date?
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(aOutParcel: Parcel, aFlags: Int) {
        // For example, id 7 writes 1 then 7, while a null id writes only 0, so the reader does no
        // second read.
        when (introductoryPriceId) {
            null -> aOutParcel.writeInt(0)
            else -> {
                aOutParcel.writeInt(1)
                aOutParcel.writeInt(introductoryPriceId)
            }
        }
        aOutParcel.writeString(price)
        when (period) {
            null -> aOutParcel.writeInt(0)
            else -> {
                aOutParcel.writeInt(1)
                aOutParcel.writeInt(period)
            }
        }
        aOutParcel.writeString(priceDisplay)
        aOutParcel.writeString(currency)
        aOutParcel.writeSerializable(startDate)
        aOutParcel.writeSerializable(endDate)
    }

    companion object {
        @JvmField
        @Suppress("DEPRECATION")
        val CREATOR: Parcelable.Creator<IntroductoryPrice> = object : Parcelable.Creator<IntroductoryPrice> {
            override fun createFromParcel(aInParcel: Parcel): IntroductoryPrice {
                return IntroductoryPrice(aInParcel)
            }

            override fun newArray(aSize: Int): Array<IntroductoryPrice?> {
                return arrayOfNulls(aSize)
            }
        }
    }
}
