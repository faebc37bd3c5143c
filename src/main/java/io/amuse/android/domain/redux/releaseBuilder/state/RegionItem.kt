/*
 * Groups distribution countries under a region code and a name resource id, and writes its own
 * Parcel form for transport. CREATOR reads fields back in the order writeToParcel wrote them and
 * rebuilds the country list from the written count, so changing either side alone shifts every
 * later read.
 */
package io.amuse.android.domain.redux.releaseBuilder.state

import android.os.Parcel
import android.os.Parcelable
import io.amuse.android.domain.model.distributionCountry.DistributionCountry

/**
 * Parcel layout: resource id, region code, country count, then each country as a parcelable.
 */
data class RegionItem(
    val regionNameResId: Int,
    val regionCode: String,
    val countryList: List<DistributionCountry>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(regionNameResId)
        dest.writeString(regionCode)
        dest.writeInt(countryList.size)
        // writeParcelable records each country's class, so the reader passes DistributionCountry's
        // class loader to rebuild it.
        countryList.forEach { dest.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegionItem> = object : Parcelable.Creator<RegionItem> {
            override fun createFromParcel(parcel: Parcel): RegionItem {
                val regionNameId = parcel.readInt()
                // A null region code throws here rather than producing a RegionItem.
                val regionCode = parcel.readString()!!
                val listSize = parcel.readInt()
                val countryList = mutableListOf<DistributionCountry>()
                // A count of 0 skips the loop and gives an empty list, and a count of 3 reads
                // three countries.
                for (i in 0 until listSize) {
                    // The count must match exactly what was written.
                    countryList.add(parcel.readParcelable(DistributionCountry::class.java.classLoader)!!)
                }
                return RegionItem(regionNameId, regionCode, countryList)
            }

            override fun newArray(size: Int): Array<RegionItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
