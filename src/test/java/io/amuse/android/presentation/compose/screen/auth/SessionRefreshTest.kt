package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import apiserver.Session
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.AmuseApp
import io.amuse.android.AppRule
import io.amuse.android.AppTestRunner
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.redux.userSession.UserSessionAction
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.presentation.screens.navigation.NavigationActivity
import io.amuse.android.presentation.screens.navigation.seedUser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

/** A stored session whose access cookie has expired is renewed at the splash through the refresh call, and the home screen opens. */
@RunWith(AppTestRunner::class)
class SessionRefreshTest {
    private val app = AppRule()
    private val compose = createAndroidComposeRule<SingleActivity>()
    private val now = System.currentTimeMillis()

    /** Ada signed in earlier: her session, known to the server, is stored as the app stores one, with the access cookie run out. */
    private val expiredSession = object : ExternalResource() {
        override fun before() {
            val user = app.seedUser("Ada")
            app.server.state.sessions += Session("old-access", "old-refresh", user.id, now - 60_000, now + 86_400_000)
            val amuse = ApplicationProvider.getApplicationContext<AmuseApp>()
            amuse.dispatchWrapper.store.dispatch(
                UserSessionAction.SetUserSession("access_token=old-access", "refresh_token=old-refresh", now - 60_000, now + 86_400_000, user.id),
            )
            // Made (for the first time in this app) only now: the repository reads the store's session and then subscribes to the
            // store, on an IO thread, so a session dispatched between the two as it is made would be stored only at the next
            // dispatch, and none came while this waited (a 30 s timeout).
            val sessions = EntryPointAccessors.fromApplication(amuse, AmuseEntrypoint::class.java).provideAuthRepository()
            runBlocking { withTimeout(30_000) { sessions.getAuthSessionFlow().first { it?.refreshCookie == "refresh_token=old-refresh" } } }
        }
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(expiredSession).around(compose)

    @Test
    fun anExpiredAccessCookieIsRefreshedAtTheSplashAndTheHomeOpens() {
        compose.waitForStart(NavigationActivity::class.java)
        val renewed = app.server.state.sessions.single()
        assertNotEquals("old-refresh", renewed.refresh)
        val stored = runBlocking {
            withTimeout(30_000) { compose.activity.userSessionRepository.getAuthSessionFlow().first { it != null && it.refreshCookie != "refresh_token=old-refresh" } }
        }
        assertEquals("access_token=${renewed.access}" to "refresh_token=${renewed.refresh}", stored?.accessCookie to stored?.refreshCookie)
    }
}
