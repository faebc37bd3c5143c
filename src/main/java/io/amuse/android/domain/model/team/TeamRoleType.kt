/*
 * Lists the four team role kinds. Gson maps each JSON string to a constant through SerializedName,
 * and value holds that same lowercase string.
 */
package io.amuse.android.domain.model.team

import com.google.gson.annotations.SerializedName

enum class TeamRoleType(var value: String) {
    @SerializedName("owner")
    OWNER(value = "owner"),

    @SerializedName("admin")
    ADMIN(value = "admin"),

    @SerializedName("member")
    MEMBER(value = "member"),

    @SerializedName("spectator")
    SPECTATOR(value = "spectator"),
}
