/*
 * Tests opening a team invitation link by a user who is signed in. The invitation helper seeds the
 * server with an inviter, her band, her owner role and an invite whose token is a JWT signed with
 * the given secret. openLink builds a view link from the team path prefix resource plus that token
 * and starts InvitesDeeplinkActivity with it. Each test then idles until the expected dialog
 * fragment appears on the home NavigationActivity and checks the role on the server.
 */
package io.amuse.android.presentation.screens.invitesDeeplink

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import apiserver.Artist
import apiserver.Invite
import apiserver.Role
import apiserver.User
import io.amuse.android.AppRule
import io.amuse.android.AppTestRunner
import io.amuse.android.R
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.presentation.screens.invitesDeeplink.dialogs.InvitationErrorDialog
import io.amuse.android.presentation.screens.invitesDeeplink.dialogs.JamWithUsDialog
import io.amuse.android.presentation.screens.navigation.NavigationActivity
import io.amuse.android.presentation.screens.navigation.idleUntil
import io.amuse.android.presentation.screens.navigation.seedUser
import io.amuse.android.presentation.screens.navigation.signInAndOpenHome
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.security.Keys
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A team invitation link opened by a signed-in user: InvitesDeeplinkActivity reads the link's
 * token, and the home screen confirms it with the server and shows the dialog the outcome names.
 */
@RunWith(AppTestRunner::class)
class InvitationLinkTest {
    private val app = AppRule()
    private val compose = createAndroidComposeRule<SingleActivity>()

    /**
     * outerRule makes AppRule wrap the compose rule. The app and its server are set up before
     * SingleActivity launches and are torn down after it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    /** Grace's band, with an invitation for Ada whose link token is signed with [secret]. */
    private fun invitation(secret: String): Pair<Artist, String> {
        val state = app.server.state
        val grace = User(state.id(), "grace@example.com", null, "Grace", "Hopper", "SE", null, "en", "Grace")
        val band = Artist(state.id(), "Grace Band", grace.id)
        state.users += grace
        state.artists += band
        state.roles += Role(state.id(), band.id, grace.id, "owner")
        // The token carries only the artist_name claim. jjwt's hmacShaKeyFor rejects keys shorter
        // than 32 bytes, so the secret must be at least that long.
        val token = Jwts.builder().claim("artist_name", band.name).signWith(Keys.hmacShaKeyFor(secret.toByteArray())).compact()
        // The invite stores this exact token, which is how the server can match the link's token
        // to an invite.
        state.invites += Invite(state.id(), band.id, "ada@example.com", null, "Ada", "Lovelace", "member", grace.id, token)
        return band to token
    }

    private fun openLink(home: NavigationActivity, token: String) {
        // The token is the last part of the link's path, right after the team path prefix.
        val link = Uri.parse("https://example.com" + home.getString(R.string.settings_invites_url_deeplink_team_path_prefix) + token)
        // setup runs the activity through resume, so it reads the ACTION_VIEW intent's link as it
        // would from a browser.
        Robolectric.buildActivity(InvitesDeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
    }

    @Test
    fun teamLinkJoinsTheTeamAndShowsTheWelcome() {
        val ada = app.seedUser("Ada Sounds")
        // Signed with the app's own configured JWT secret.
        val (band, token) = invitation(compose.activity.getString(R.string.settings_jwt_secret))
        val home = compose.signInAndOpenHome()
        openLink(home, token)
        // Idles until the welcome dialog is added under its class name, then lets three more
        // seconds pass before reading it.
        idleUntil { home.supportFragmentManager.findFragmentByTag(JamWithUsDialog::class.java.name) != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        // single() also fails if more than one welcome dialog was added.
        val welcome = home.supportFragmentManager.fragments.filterIsInstance<JamWithUsDialog>().single()
        assertEquals(home.getString(R.string.jam_with_us_lbl_title, band.name), welcome.dataBinding.title.text.toString())
        // The role type comes from the invite's "member" role.
        assertEquals("member", app.server.state.role(band.id, ada.id)?.type)
        // The pending invitation is cleared from navigation state once handled.
        assertNull(home.store.state.navigationState.invitationData)
    }

    @Test
    fun linkTheServerDoesNotKnowShowsTheInvitationError() {
        val ada = app.seedUser("Ada Sounds")
        val (band, _) = invitation(compose.activity.getString(R.string.settings_jwt_secret))
        val home = compose.signInAndOpenHome()
        // Same claim but signed with a different key, so this token is not the one stored with any
        // invite.
        val forged = Jwts.builder().claim("artist_name", band.name).signWith(Keys.hmacShaKeyFor(ByteArray(32))).compact()
        openLink(home, forged)
        idleUntil { home.supportFragmentManager.findFragmentByTag(InvitationErrorDialog::class.java.name) != null }

        assertNotNull(home.supportFragmentManager.findFragmentByTag(InvitationErrorDialog::class.java.name))
        // No role was created for Ada in the band.
        assertNull(app.server.state.role(band.id, ada.id))
    }
}
