package io.amuse.android.domain.model.release

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ASAP releases go out as soon as they are approved; STATIC ones on their release date.
 */
@Serializable
enum class ScheduleType {
    @SerializedName("asap") @SerialName("asap") ASAP,
    @SerializedName("static") @SerialName("static") STATIC;

    /** The API's name of the schedule type ("asap", "static"), as sent in a release body. */
    val value: String
        get() = name.lowercase()
}
