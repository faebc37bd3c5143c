/*
 * Turns an invite deep link URL into InvitationData and, when the URL is valid, acts on it. It
 * stores the data in the redux state through a navigation action and starts SingleActivity fresh.
 * parse takes the token after the last slash and classifies the link by path prefixes read from
 * resources. It then tries to verify the token as an HMAC-signed JWT to read the artist name. A
 * failed verification only drops the artist name: data is still returned whenever the token is
 * non-empty and the type is known.
 */
package io.amuse.android.presentation.screens.invitesDeeplink

import android.app.Application
import android.content.Context
import android.net.Uri
import dagger.hilt.android.lifecycle.HiltViewModel
import io.amuse.android.R
import io.amuse.android.domain.model.invite.InvitationData
import io.amuse.android.domain.model.invite.InvitesDeeplinkType
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.util.getResString
import io.jsonwebtoken.JwtException
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.security.Keys
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class InvitesDeeplinkViewModel @Inject constructor(
    application: Application,
    private val dispatchWrapper: DispatchWrapper,
) : BaseViewModel(application) {

    private var invitationData: InvitationData? = null

    /**
     * Read once from resources when the view model is built, and passed to parse by setExtras.
     */
    private val jwtSecret = getResString(R.string.settings_jwt_secret)

    fun parse(
        data: String,
        secret: String,
    ): InvitationData? {
        // The token is the last path segment, without any query string
        val jwt = data.substringAfterLast("/").substringBefore("?")
        // The team prefix is checked first, so a URL containing both prefixes is classed as TEAM.
        val type = when {
            data.contains(getResString(R.string.settings_invites_url_deeplink_team_path_prefix)) -> InvitesDeeplinkType.TEAM
            data.contains(getResString(R.string.settings_invites_url_deeplink_splits_path_prefix)) -> InvitesDeeplinkType.ROYALTY
            else -> null
        }
        // For a/b/TOKEN?x=1 the token is TOKEN; a URL ending in a slash gives an empty token, and
        // parse returns null.
        val artistName = if (jwt.isNotEmpty()) {
            try {
                // parseClaimsJws checks the signature against a key built from the secret's bytes.
                // Any JwtException, such as a bad signature, leaves artistName null rather than
                // failing the parse.
                val claims = Jwts.parserBuilder().setSigningKey(Keys.hmacShaKeyFor(secret.toByteArray()))
                    .build()
                    .parseClaimsJws(jwt)
                    .body

                // A missing claim gives null.
                claims.get("artist_name", String::class.java)
            } catch (e: JwtException) {
                Timber.e(e)
                null
            }
        } else {
            null
        }

        // A signed token whose URL matches neither prefix still yields null, so nothing is
        // dispatched.
        return if (jwt.isNotEmpty() && type != null) {
            InvitationData(jwt, artistName, type)
        } else {
            null
        }
    }

    fun setExtras(uri: Uri?, context: Context) {
        uri ?: return

        // The field is overwritten with null when parsing fails. The dispatch comes first, so the
        // invitation data is in the store before SingleActivity is started.
        invitationData = parse(uri.toString(), jwtSecret)?.let {
            dispatchWrapper.dispatch(NavigationAction.SetInvitationData(invitationData = it))
            SingleActivity.startFresh(context)
            it
        }
    }
}
