/*
 * Turns an invitation deep-link URL into InvitationData and a display message. setExtras calls
 * parse, which takes the token from the URL's last path segment and picks the invite type by
 * matching configured path prefixes. parse then reads an optional artist_name claim by verifying
 * the token as an HMAC-signed JWT with the configured secret. If a user session is already stored,
 * the parsed data is also posted to confirmInvitation so the screen can skip login.
 */
package io.amuse.android.ui.screens.invites_deeplink

import android.net.Uri
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import io.amuse.android.R
import io.amuse.android.core.repository.preferences.PreferenceHelper
import io.amuse.android.util.extensions.getResString
import io.amuse.android.ui.base.BaseViewModel
import io.jsonwebtoken.JwtException
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.security.Keys

class InvitesDeeplinkViewModel(
    private val preferenceHelper: PreferenceHelper
) : BaseViewModel() {

    var invitationData: InvitationData? = null
        private set

    val message = ObservableField<String>()
    val confirmInvitation = MutableLiveData<InvitationData>()

    private val jwtSecret = getResString(R.string.settings_jwt_secret)

    fun setExtras(uri: Uri?) {
        // A null URI leaves invitationData and message as they were.
        if (uri == null) return
        val url = uri.toString()
        invitationData = parse(url, jwtSecret)
        if (invitationData != null) {
            when (invitationData!!.type) {
                InvitesDeeplinkType.TEAM -> message.set(getResString(R.string.invite_team_message))

                InvitesDeeplinkType.ROYALTY -> message.set(
                    getResString(
                        R.string.confirm_investor_message,
                        invitationData!!.artistName
                    )
                )
            }

            // Without a stored session, nothing is posted, and the user continues through the
            // login or sign-up buttons.
            if (preferenceHelper.userSessionData != null) {
                confirmInvitation.postValue(invitationData)
            }
        }
    }

    fun parse(data: String, secret: String): InvitationData? {
        var artistName: String? = null

        // The token is the last path segment, without the query
        val token = data.substringAfterLast("/").substringBefore("?")
        // The team prefix is checked first, so a URL containing both prefixes counts as TEAM.
        val type = when {
            data.contains(getResString(R.string.settings_invites_url_deeplink_team_path_prefix)) -> InvitesDeeplinkType.TEAM
            data.contains(getResString(R.string.settings_invites_url_deeplink_splits_path_prefix)) -> InvitesDeeplinkType.ROYALTY
            else -> null
        }

        // A URL ending in "/" gives an empty token here, which skips verification and makes parse
        // return null.
        if (token.isNotEmpty()) {
            artistName = try {
                val jwt = Jwts.parser()
                    .setSigningKey(Keys.hmacShaKeyFor(secret.toByteArray()))
                    .parseClaimsJws(token)
                val claims = jwt.body
                claims.get("artist_name", String::class.java)
            } catch (e: JwtException) {
                e.printStackTrace()
                null
            }
        }

        if (token.isNotEmpty() && type != null) {
            return InvitationData(token, artistName, type)
        }

        return null
    }
}
