/*
 * Turns an invitation deep link into InvitationData and posts one event telling the activity where
 * to go. setExtras parses the URI with a secret read from resources, then posts a confirmation
 * event for a logged-in session or a signup event otherwise. parse takes the token from the link,
 * picks the type by which configured path prefix the link contains, and reads the artist name from
 * the signed claims.
 */
package io.amuse.android.presentation.screens.invites_deeplink

import android.app.Application
import android.net.Uri

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel

import io.amuse.android.R
import io.amuse.android.domain.interactors.user.UserSessionUseCase
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.util.extensions.getResString
import io.jsonwebtoken.JwtException
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.security.Keys
import javax.inject.Inject

@HiltViewModel
class InvitesDeeplinkViewModel @Inject constructor(
    application: Application,
    private val userSessionUseCase: UserSessionUseCase
) : BaseViewModel(application) {

    private var invitationData: InvitationData? = null
    private val message = ObservableField<String>()

    private val _eventHandler = MutableLiveData<InvitesEvent>()
    val confirmInvitation get() = _eventHandler as LiveData<InvitesEvent>

    private val jwtSecret: String = getResString(R.string.settings_jwt_secret)

    fun setExtras(data: Uri?) {
        if(data == null) return

        invitationData = parse(data.toString(), jwtSecret)?.apply {
            if(userSessionUseCase.isLogged) _eventHandler.postValue(InvitesEvent.InvitationConfirmation(this))
            else _eventHandler.postValue(InvitesEvent.InvitationSignup(this))
        }
    }

    fun parse(data: String, secret: String): InvitationData? {
        // The token is the last path segment, without the query string
        val token = data.substringAfterLast("/").substringBefore("?")
        var type: InvitesDeeplinkType? = null

        // The team prefix is checked first, so a link containing both prefixes is typed TEAM.
        if(data.contains(getResString(R.string.settings_invites_url_deeplink_team_path_prefix))) {
            type = InvitesDeeplinkType.TEAM
        } else if(data.contains(getResString(R.string.settings_invites_url_deeplink_splits_path_prefix))) {
            type = InvitesDeeplinkType.ROYALTY
        }

        val artistName = if(token.isNotEmpty()) {
            try {
                // The token must verify against an HMAC key built from the secret's bytes. A bad
                // signature or a malformed token throws JwtException, which leaves the artist name
                // null without rejecting the invitation.
                val claims = Jwts.parser().setSigningKey(Keys.hmacShaKeyFor(secret.toByteArray())).parseClaimsJws(token).body
                claims.get("artist_name", String::class.java)
            } catch (ex: JwtException) {
                ex.printStackTrace()
                null
            }
        } else null

        // An invitation is returned only when the token is non-empty and the type is recognised,
        // so NONE is never produced here.
        return if(token.isNotEmpty() && type != null) { InvitationData(token, artistName, type) }
        else null
    }
}
