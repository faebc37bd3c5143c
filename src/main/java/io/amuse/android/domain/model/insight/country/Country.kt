/*
 * Carries one country's streaming figures, filled from JSON by the Gson field names; every count
 * arrives as a string and becomes a number only when converted to a cache entity.
 */
package io.amuse.android.domain.model.insight.country

import com.google.gson.annotations.SerializedName

/**
 * Each window (365, 90, 28, 7 and 1 days) has a current count and a _prev count for the period
 * before it; only country is required, and every other field defaults to null.
 */
data class Country(
    @SerializedName("country")
    val country: String,
    @SerializedName("streams_total")
    val streamsTotal: String? = null,
    @SerializedName("streams_365_d")
    val streams365D: String? = null,
    @SerializedName("streams_365_d_prev")
    val streams365DPrev: String? = null,
    @SerializedName("streams_90_d")
    val streams90D: String? = null,
    @SerializedName("streams_90_d_prev")
    val streams90DPrev: String? = null,
    @SerializedName("streams_28_d")
    val streams28D: String? = null,
    @SerializedName("streams_28_d_prev")
    val streams28DPrev: String? = null,
    @SerializedName("streams_7_d")
    val streams7D: String? = null,
    @SerializedName("streams_7_d_prev")
    val streams7DPrev: String? = null,
    @SerializedName("streams_1_d")
    val streams1D: String? = null,
    @SerializedName("streams_1_d_prev")
    val streams1DPrev: String? = null,
    @SerializedName("last_seen_date")
    val lastSeenDate: String? = null,
    @SerializedName("last_reported_date")
    val lastReportedDate: String? = null,
)
