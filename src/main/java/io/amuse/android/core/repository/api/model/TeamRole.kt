/*
 * Team roles, each holding its lowercase name; the @SerializedName marks make Gson read and write
 * those same lowercase names.
 */
package io.amuse.android.core.repository.api.model

import com.google.gson.annotations.SerializedName

enum class TeamRole(var value: String) {
    @SerializedName("owner")
    OWNER("owner"),
    @SerializedName("admin")
    ADMIN("admin"),
    @SerializedName("member")
    MEMBER("member"),
    @SerializedName("spectator")
    SPECTATOR("spectator")
}
