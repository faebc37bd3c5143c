/*
 * Groups per-service country breakdowns under an artist id, isrc or upc, each null when missing.
 */
package io.amuse.android.domain.model.insight.country

import com.google.gson.annotations.SerializedName

data class CountrySummary(
    @SerializedName("artist_id")
    val artistId: String? = null,
    @SerializedName("isrc")
    val isrc: String? = null,
    @SerializedName("upc")
    val upc: String? = null,
    @SerializedName("dsps")
    val dsps: List<Dsps> = listOf(),
)
