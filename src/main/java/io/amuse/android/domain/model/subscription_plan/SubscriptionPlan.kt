/*
 * Holds one subscription plan's pricing, product IDs and display strings, and passes it between
 * Android components through a hand-written Parcelable. writeToParcel and Creator.createFromParcel
 * must agree field by field on order and type, because a Parcel is read positionally. Nullable
 * ints and the nested introductory price are preceded by a 1/0 presence flag. A top-level
 * extension checks whether a plan's introductory price window contains the current time.
 */
package io.amuse.android.domain.model.subscription_plan

import android.os.Parcel
import android.os.Parcelable
import io.amuse.android.R
import io.amuse.android.util.DateTimeUtils
import java.util.Date
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.util.extensions.getResString

data class SubscriptionPlan(
    val id: Long,
    val name: String,
    val price: Double,
    val periodPrice: Double,
    val periodPriceDisplay: String,
    val currency: String,
    val period: Int?,
    val trialDays: Int?,
    val appleProductId: String?,
    val googleProductId: String?,
    val googleProductIdIntroductory: String?,
    val bestDeal: Boolean = false,
    val tier: Tier = Tier.FREE,
    val country: String?,
    val introductoryPrice: IntroductoryPrice?,
    val priceDisplay: String = "",
    val introPriceDisplay: String = "",
    val googlePrice: Float = 0.0f,
    val googleIntroPrice: Float = 0.0f,
    val purchasedBefore: Boolean = false,
    val periodDisplay: String = getResString(R.string.upgrading_boost_plan_lbl_price_description),
) : Parcelable {

    /**
     * True only when period is exactly 12; a null period or any other value gives false.
     */
    val isYearly: Boolean
        get() = period == 12

    /**
     * The order of these writes is the wire format. createFromParcel reads the same fields in the
     * same order, so any added, removed or reordered field must be changed there too, or every
     * later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeDouble(price)
        parcel.writeDouble(periodPrice)
        parcel.writeString(periodPriceDisplay)
        parcel.writeString(currency)
        // A null period writes only 0, while a period of 6 writes 1 and then 6; the reader checks
        // the flag before reading the value.
        period?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        trialDays?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(appleProductId)
        parcel.writeString(googleProductId)
        parcel.writeString(googleProductIdIntroductory)
        parcel.writeInt(if (bestDeal) 1 else 0)
        // Tier is stored by enum name, so Tier.valueOf throws on read if the name is not a Tier
        // constant.
        parcel.writeString(tier.name)
        parcel.writeString(country)
        // The nested price is written inline after its flag, and IntroductoryPrice.CREATOR reads
        // it back from that same position.
        introductoryPrice?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(priceDisplay)
        parcel.writeString(introPriceDisplay)
        parcel.writeFloat(googlePrice)
        parcel.writeFloat(googleIntroPrice)
        parcel.writeInt(if (purchasedBefore) 1 else 0)
        parcel.writeString(periodDisplay)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SubscriptionPlan> {
        /**
         * Arguments are positional in constructor order. Each !! read throws if a non-null string
         * field arrives as null.
         */
        override fun createFromParcel(parcel: Parcel): SubscriptionPlan = SubscriptionPlan(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            Tier.valueOf(parcel.readString()!!),
            parcel.readString(),
            if (parcel.readInt() == 0) null else IntroductoryPrice.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readInt() != 0,
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<SubscriptionPlan?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionPlan> = Creator()
    }
}

/**
 * Returns false for a null receiver, a missing introductory price, or a missing start or end date.
 * Otherwise it is true only when now is strictly after startDate and strictly before the date
 * DateTimeUtils.getDateEndOfDay returns for endDate.
 */
fun SubscriptionPlan?.hasIntroductoryOffer(): Boolean {
    val date = Date()
    val startDate = this?.introductoryPrice?.startDate ?: return false
    val endDate = this.introductoryPrice?.endDate ?: return false
    return date.before(DateTimeUtils.getDateEndOfDay(endDate)) && date.after(startDate)
}
