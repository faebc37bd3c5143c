/*
 * Holds the display-ready text for an upgrade promotion and makes it Parcelable by hand so it can
 * be passed in a Bundle or Intent. writeToParcel writes the intro flag and then the eight strings
 * in declaration order, and Creator.createFromParcel reads them back in that same order, so the
 * two must always change together.
 */
package io.amuse.android.domain.model.upgrade

import android.os.Parcel
import android.os.Parcelable

data class UpgradePromotion(
    val hasIntroData: Boolean,
    val priceDisplay: String,
    val introPriceDisplay: String,
    val percentDiscountDescription: String,
    val subscriptionPeriod: String,
    val promotionTitle: String,
    val promotionSubtitle: String,
    val promotionDescription: String,
    val promotionDurationDescription: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel has no boolean write here, so the flag goes out as 1 or 0 and is read back as
        // "not zero".
        parcel.writeInt(if (hasIntroData) 1 else 0)
        parcel.writeString(priceDisplay)
        parcel.writeString(introPriceDisplay)
        parcel.writeString(percentDiscountDescription)
        parcel.writeString(subscriptionPeriod)
        parcel.writeString(promotionTitle)
        parcel.writeString(promotionSubtitle)
        parcel.writeString(promotionDescription)
        parcel.writeString(promotionDurationDescription)
    }

    class Creator : Parcelable.Creator<UpgradePromotion> {
        /**
         * All eight values are strings, so reading them in a different order than they were
         * written would silently swap fields. The !! throws if a null string comes back.
         */
        override fun createFromParcel(parcel: Parcel): UpgradePromotion {
            return UpgradePromotion(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<UpgradePromotion?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpgradePromotion> = Creator()
    }
}
