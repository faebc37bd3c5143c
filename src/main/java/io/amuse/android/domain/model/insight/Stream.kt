/*
 * Gson maps one dsp entry's stream counts from snake_case JSON into this record. Each window
 * (total, 365, 90, 28, 7 and 1 days) has a count, and every window except total also has a _prev
 * counterpart. Counts and dates are held as nullable Strings, so callers must parse them before
 * any arithmetic or comparison.
 */
package io.amuse.android.domain.model.insight

import com.google.gson.annotations.SerializedName

/**
 * dsp is the only required field; every other value defaults to null.
 */
data class Stream(
    @SerializedName("dsp")
    val dsp: String,
    @SerializedName("streams_total")
    val streamsTotal: String? = null,
    @SerializedName("streams_365_d")
    val streams365Days: String? = null,
    @SerializedName("streams_365_d_prev")
    val streams365DaysPrev: String? = null,
    @SerializedName("streams_90_d")
    val streams90Days: String? = null,
    @SerializedName("streams_90_d_prev")
    val streams90DaysPrev: String? = null,
    @SerializedName("streams_28_d")
    val streams28Days: String? = null,
    @SerializedName("streams_28_d_prev")
    val streams28DaysPrev: String? = null,
    @SerializedName("streams_7_d")
    val streams7Days: String? = null,
    @SerializedName("streams_7_d_prev")
    val streams7DaysPrev: String? = null,
    @SerializedName("streams_1_d")
    val streams1Days: String? = null,
    @SerializedName("streams_1_d_prev")
    val streams1DaysPrev: String? = null,
    @SerializedName("last_seen_date")
    val lastSeenDate: String? = null,
    @SerializedName("last_reported_date")
    val lastReportedDate: String? = null,
)
