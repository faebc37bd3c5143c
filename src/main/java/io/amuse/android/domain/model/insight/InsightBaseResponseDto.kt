/*
 * Holds a Gson-deserialized response envelope with a success flag, a payload and a reason, all
 * nullable.
 */
package io.amuse.android.domain.model.insight

import com.google.gson.annotations.SerializedName

data class InsightBaseResponseDto(
    @SerializedName("is_success")
    var isSuccess: Boolean? = null,
    @SerializedName("data")
    var data: Data? = null,
    @SerializedName("reason")
    var reason: String? = null,
)
