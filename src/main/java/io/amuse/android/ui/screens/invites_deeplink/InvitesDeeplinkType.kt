/*
 * Invite kinds, which Gson maps from the names "royalty" and "team".
 */
package io.amuse.android.ui.screens.invites_deeplink

import com.google.gson.annotations.SerializedName

enum class InvitesDeeplinkType {
    @SerializedName("royalty")
    ROYALTY,

    @SerializedName("team")
    TEAM
}
