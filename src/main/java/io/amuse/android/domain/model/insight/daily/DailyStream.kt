/*
 * Holds one store's daily stream count as parsed JSON, with the total kept as a string.
 */
package io.amuse.android.domain.model.insight.daily

import com.google.gson.annotations.SerializedName

data class DailyStream(
    @SerializedName("dsp")
    var dsp: String? = null,
    @SerializedName("total")
    var total: String? = null,
)
