/*
 * Holds an introductory subscription price that can be turned to and from JSON, with both dates
 * converted by DateTypeConverter. It can also be written to and read from an Android Parcel.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order.
 */
package io.amuse.android.domain.model.subscriptionPlan

import android.os.Parcel
import android.os.Parcelable
import io.amuse.android.data.network.adapters.DateTypeConverter
import java.util.Date
import kotlinx.serialization.Serializable

@Serializable
data class IntroductoryPrice(
    val introductoryPriceId: Int?,
    val price: String?,
    val period: Int?,
    val priceDisplay: String?,
    val currency: String?,
    @Serializable(with = DateTypeConverter::class)
    val startDate: Date?,
    @Serializable(with = DateTypeConverter::class)
    val endDate: Date?
) : Parcelable {
    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Nullable ints are written as a presence flag followed by the value
            if (introductoryPriceId == null) writeInt(0) else {
                writeInt(1)
                writeInt(introductoryPriceId)
            }
            writeString(price)
            if (period == null) writeInt(0) else {
                writeInt(1)
                writeInt(period)
            }
            writeString(priceDisplay)
            writeString(currency)
            // Each date is written as a Serializable object, so a null date comes back as null.
            writeSerializable(startDate)
            writeSerializable(endDate)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntroductoryPrice> = Creator()
    }

    class Creator : Parcelable.Creator<IntroductoryPrice> {
        override fun createFromParcel(parcel: Parcel): IntroductoryPrice {
            // Reads fields in the order they were written. If period's flag is 0, no value follows
            // it, so the next read is priceDisplay.
            return IntroductoryPrice(
                introductoryPriceId = if (parcel.readInt() == 0) null else parcel.readInt(),
                price = parcel.readString(),
                period = if (parcel.readInt() == 0) null else parcel.readInt(),
                priceDisplay = parcel.readString(),
                currency = parcel.readString(),
                startDate = parcel.readSerializable() as Date?,
                endDate = parcel.readSerializable() as Date?
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<IntroductoryPrice?> {
            return arrayOfNulls(size)
        }
    }
}
