/*
 * Gson reads the values "0", "1" and "2" through SerializedName, and status is not used for that
 * mapping.
 */
package io.amuse.android.core.repository.api.model

import com.google.gson.annotations.SerializedName

enum class ReleaseSplitStatus(val status: Int)  {
    @SerializedName("0") PENDING(0),
    @SerializedName("1") ACTIVE(1),
    @SerializedName("2") CONFIRMED(4)
}
