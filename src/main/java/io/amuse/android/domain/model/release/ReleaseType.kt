package io.amuse.android.domain.model.release

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each constant maps to the lowercase string used in JSON; ReleaseTypeConverter stores value.
 */
@Serializable
enum class ReleaseType(val value: String) {
    @SerializedName("single") @SerialName("single") SINGLE("single"),
    @SerializedName("ep") @SerialName("ep") EP("ep"),
    @SerializedName("album") @SerialName("album") ALBUM("album")
}
