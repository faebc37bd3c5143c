/*
 * Pairs one service name with its country figures, an empty list when the JSON omits them.
 */
package io.amuse.android.domain.model.insight.country

import com.google.gson.annotations.SerializedName

data class Dsps(
    @SerializedName("dsp")
    val dsp: String,
    @SerializedName("countries")
    val countries: List<Country> = listOf(),
)
