/*
 * Lets Gson map JSON status codes to enum constants, while status holds each constant's integer.
 */
package io.amuse.android.domain.model.release_split

import com.google.gson.annotations.SerializedName

enum class ReleaseSplitStatus constructor(val status: Int) {
    @SerializedName("0")
    PENDING(0),

    @SerializedName("1")
    ACTIVE(1),

    /**
     * JSON "2" reads as CONFIRMED, whose status is 4.
     */
    @SerializedName("2")
    CONFIRMED(4),
}
