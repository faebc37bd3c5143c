/*
 * A track split's state; Gson and kotlinx.serialization use the strings "0", "1" and "2".
 */
package io.amuse.android.domain.model.trackSplit

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TrackSplitStatus(val status: Int) {
    @SerializedName("0") @SerialName("0")
    PENDING(0),

    @SerializedName("1") @SerialName("1")
    ACTIVE(1),

    /**
     * Its status holds 4, not 2.
     */
    @SerializedName("2") @SerialName("2")
    CONFIRMED(4),
}
