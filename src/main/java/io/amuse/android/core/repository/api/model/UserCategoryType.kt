/*
 * Maps user category strings to enum constants, both through Gson's SerializedName and through the
 * lookup below.
 */
package io.amuse.android.core.repository.api.model

import com.google.gson.annotations.SerializedName

enum class UserCategoryType(var value: String) {
    @SerializedName("priority")
    PRIORITY("priority"),

    @SerializedName("qualified")
    QUALIFIED("qualified"),

    @SerializedName("flagged")
    FLAGGED("flagged"),

    @SerializedName("default")
    DEFAULT("default");

    companion object {
        // Unknown or missing values fall back to DEFAULT
        fun valueOf(value: String?): UserCategoryType {
            // Exact, case-sensitive match on value: "flagged" gives FLAGGED, while "Flagged" or
            // null matches none.
            return values().firstOrNull{
                it.value == value
            } ?: DEFAULT
        }
    }
}
