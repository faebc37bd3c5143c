/*
 * Checks which popup dialog the home activity shows for given remote config values. homeWith sets
 * the values before seeding and sign-in, so they are in place when the home starts.
 * clearRemoteValues empties them after each test so no values carry into the next. Dialogs are
 * counted by type among the activity's fragments.
 */
package io.amuse.android.presentation.screens.navigation

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.amuse.android.AppRule
import io.amuse.android.AppTestRunner
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.presentation.screens.navigation.dialogs.CriticalErrorDialog
import io.amuse.android.presentation.screens.navigation.dialogs.ForceUpdateDialog
import io.amuse.android.presentation.screens.navigation.dialogs.RateUsDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController

/** The popups that the remote config values drive when the home screen comes to the front. */
@RunWith(AppTestRunner::class)
class PopupDialogsTest {
    private val app = AppRule()
    private val compose = createAndroidComposeRule<SingleActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    @After
    fun clearRemoteValues() = FirebaseRemoteConfig.setServerValuesForTest(emptyMap<String, Any>())

    private fun homeWith(values: Map<String, Any>): ActivityController<NavigationActivity> {
        // Set before sign-in, so the first check when the home starts already sees these values.
        FirebaseRemoteConfig.setServerValuesForTest(values)
        app.seedUser("Ada Sounds")
        return compose.signInAndStartHome()
    }

    private inline fun <reified T> NavigationActivity.shown() = supportFragmentManager.fragments.filterIsInstance<T>()

    @Test
    fun criticalErrorComesBeforeTheForceUpdate() {
        // Both flags are set, and only the critical error dialog may appear.
        val home = homeWith(mapOf("critical_error_please_wait_production" to true, "android_min_version_code_prod" to 99999)).get()
        idleUntil { home.shown<CriticalErrorDialog>().isNotEmpty() }

        assertEquals(1, home.shown<CriticalErrorDialog>().size)
        assertEquals(0, home.shown<ForceUpdateDialog>().size)
    }

    @Test
    fun newerMinimumVersionAsksForAnUpdate() {
        val home = homeWith(mapOf("android_min_version_code_prod" to 99999)).get()
        idleUntil { home.shown<ForceUpdateDialog>().isNotEmpty() }

        assertEquals(1, home.shown<ForceUpdateDialog>().size)
    }

    @Test
    fun rateUsShowsOnceAfterARelease() {
        val controller = homeWith(mapOf("android_rate_dialog_enabled_prod" to 1))
        val home = controller.get()
        // The flag is set after the home has started. The pause/resume cycle makes the home come
        // to the front again and check it.
        home.viewModel.preferenceHelper.setShouldShowRateDialog(true)
        controller.pause().resume()
        idleUntil { home.shown<RateUsDialog>().isNotEmpty() }

        assertEquals(1, home.shown<RateUsDialog>().size)
        // Showing the dialog clears the flag, which keeps it from showing a second time.
        assertFalse(home.viewModel.preferenceHelper.shouldShowRateDialog())
    }
}
