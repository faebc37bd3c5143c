/*
 * Invitation kinds; Gson maps "royalty" and "team" to them, and NONE by its own name.
 */
package io.amuse.android.presentation.screens.invites_deeplink

import com.google.gson.annotations.SerializedName

enum class InvitesDeeplinkType {
    @SerializedName("royalty")
    ROYALTY,
    @SerializedName("team")
    TEAM,
    NONE
}
