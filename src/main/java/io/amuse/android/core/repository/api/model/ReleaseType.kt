/*
 * Maps the single, ep and album strings to release types, keeping each string in value.
 */
package io.amuse.android.core.repository.api.model

import com.google.gson.annotations.SerializedName

enum class ReleaseType(val value: String) {
    @SerializedName("single") SINGLE("single"),
    @SerializedName("ep") EP("ep"),
    @SerializedName("album") ALBUM("album")
}
