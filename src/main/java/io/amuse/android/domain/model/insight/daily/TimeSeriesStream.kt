/*
 * One service entry's stream count from Gson, with total kept as a numeric string.
 */
package io.amuse.android.domain.model.insight.daily

import com.google.gson.annotations.SerializedName

data class TimeSeriesStream(
    @SerializedName("dsp") var dsp: String? = null,
    @SerializedName("total") var total: String? = null,
)
