package io.amuse.android.domain.model.team

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * State of a team invite; value is the server's string, also shown capitalized in the team list.
 */
@Serializable
enum class TeamInviteStatus(val value: String) {
    @SerializedName("pending") @SerialName("pending")
    PENDING("pending"),

    @SerializedName("expired") @SerialName("expired")
    EXPIRED("expired"),
}
