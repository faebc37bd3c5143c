/*
 * Maps the server's user category strings to constants. Gson and kotlinx.serialization use the
 * same lowercase names, and value repeats them for code that needs the string.
 */
package io.amuse.android.domain.model.user

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * UserCategoryConverter stores the constant's name; the server sends value.
 */
@Serializable
enum class UserCategory(val value: String) {
    @SerializedName("priority") @SerialName("priority")
    PRIORITY("priority"),

    @SerializedName("qualified") @SerialName("qualified")
    QUALIFIED("qualified"),

    @SerializedName("flagged") @SerialName("flagged")
    FLAGGED("flagged"),

    @SerializedName("default") @SerialName("default")
    DEFAULT("default")
}
