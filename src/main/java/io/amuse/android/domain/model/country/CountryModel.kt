/*
 * Country entry whose flag emoji is recomputed from isoCode each time it is read.
 */
package io.amuse.android.domain.model.country

import com.google.gson.annotations.SerializedName

data class CountryModel(
    @SerializedName("iso2") val isoCode: String,
    val name: String,
    val dialCode: Int,
) {
    val countryEmoji: String
        get() = getCountryEmoji(isoCode)
}
