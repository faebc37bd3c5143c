/*
 * Tests the home activity, reached the way the app reaches it. seedUser fills the server state,
 * and signInAndOpenHome logs in from SingleActivity and builds the NavigationActivity that the
 * sign-in starts. Tests then work on views, dialog fragments and started intents. Dialogs are
 * found by a tag equal to their class name. Lists are laid out by hand before a row is clicked.
 * Activities the app starts (artist creation, deep links) are built with Robolectric from the
 * recorded or composed intent.
 */
package io.amuse.android.presentation.screens.navigation

import android.app.Activity
import apiserver.Artist
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.text.InputType
import android.view.View
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import io.amuse.android.AppRule
import io.amuse.android.AppTestRunner
import io.amuse.android.R
import io.amuse.android.presentation.custom.views.Tab
import io.amuse.android.domain.redux.subscription.ItemUpsell
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.presentation.screens.deeplinking.DeepLinkingActivity
import io.amuse.android.presentation.screens.navigation.dialogs.DowngradingDialog
import io.amuse.android.presentation.screens.navigation.dialogs.PrimaryArtistConfirmDialog
import io.amuse.android.presentation.screens.navigation.dialogs.PrimaryArtistDialog
import io.amuse.android.presentation.screens.createArtist.ArtistCreationActivity
import io.amuse.android.presentation.screens.createArtist.create.ArtistCreationFragment
import io.amuse.android.presentation.screens.createArtist.spotify.link.RegisterArtistSpotifyLinkFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The home screen, reached as the app reaches it: the start screen, sign-in, then the activity the sign-in opens. */
@RunWith(AppTestRunner::class)
class NavigationActivityTest {
    private val app = AppRule()
    private val compose = createAndroidComposeRule<SingleActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test
    fun signedInUserSeesTabsAndArtistFromServer() {
        app.seedUser("Ada Sounds", "Ada B-Sides")
        // Seeded with two artists. The first, Ada Sounds, is the main artist and must become the
        // current one.
        val activity = compose.signInAndOpenHome()
        val home = activity.dataBinding

        assertEquals("Ada Sounds", activity.viewModel.currentArtist.get()?.name)
        assertEquals(5, home.container.adapter?.count)
        assertEquals(View.VISIBLE, home.navigation.visibility)
        // The navigation bar must start at or below the container's bottom edge, so it does not
        // overlap the content.
        assertTrue(home.navigation.topInWindow() >= home.container.topInWindow() + home.container.height)
        // The artist list starts hidden. getGlobalVisibleRect returns false when no part of the
        // view is visible.
        assertFalse(home.rvArtists.getGlobalVisibleRect(Rect()))

        home.navigation.selectedItemId = R.id.navigation_artist
        // idleFor advances the main looper's clock by 3 s, so delayed work runs before the tab is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(Tab.ARTIST, home.navigation.getCurrentTab())
        // The header title is what reveals the artist list, and the last assertion checks that.
        activity.findViewById<View>(R.id.headerTitle)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(home.rvArtists.getGlobalVisibleRect(Rect()))
    }

    @Test
    fun headerButtonsOpenTheWalletAndTheAccount() {
        app.seedUser("Ada Sounds")
        val activity = compose.signInAndOpenHome()

        // Each header button must be laid out (width > 0) above the container. Its click must
        // start SingleActivity with the matching route in navigation_data.
        for ((id, route) in listOf(R.id.btnWallet to "wallet", R.id.btnSettings to "account")) {
            val button = activity.findViewById<View>(id)!!
            assertTrue(button.width > 0 && button.topInWindow() < activity.dataBinding.container.topInWindow())
            button.performClick()
            // nextStarted skips any intents for other classes started before this one.
            assertEquals(route, activity.nextStarted(SingleActivity::class.java)!!.getStringExtra("navigation_data"))
        }
    }

    /**
     * getLocationInWindow fills x then y, so index 1 is the top edge in window coordinates.
     */
    private fun View.topInWindow() = IntArray(2).also { getLocationInWindow(it) }[1]

    /** Lays [list] out and clicks its row of Ada B-Sides. */
    private fun NavigationActivity.pickBSides(list: RecyclerView) {
        // Waits until the adapter holds both artists before laying out the list.
        idleUntil { list.adapter?.itemCount == 2 }
        // findViewHolderForAdapterPosition returns null until rows are laid out. Measuring
        // unspecified and then laying out in a fixed 1080×1920 box binds the rows.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The position comes from viewModel.userArtists, which assumes the adapter lists artists
        // in that same order.
        val position = viewModel.userArtists.get()!!.indexOfFirst { it.name == "Ada B-Sides" }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The dialog of [type], once its view is made. */
    private fun NavigationActivity.shown(type: Class<out DialogFragment>): DialogFragment {
        // A dialog counts as shown only once its view exists, so click can find its buttons. If
        // that never happens within 60 s, dialog!! throws.
        var dialog: DialogFragment? = null
        idleUntil {
            dialog = supportFragmentManager.findFragmentByTag(type.name) as DialogFragment?
            dialog?.view != null
        }
        return dialog!!
    }

    /**
     * requireView throws if the dialog's view is gone.
     */
    private fun DialogFragment.click(id: Int) = requireView().findViewById<View>(id)!!.performClick()

    @Test
    fun artistSheetSwitchesTheCurrentArtist() {
        app.seedUser("Ada Sounds", "Ada B-Sides")
        val activity = compose.signInAndOpenHome()
        activity.pickBSides(activity.dataBinding.rvArtists)
        idleUntil { activity.viewModel.currentArtist.get()?.name == "Ada B-Sides" }

        assertEquals("Ada B-Sides", activity.viewModel.currentArtist.get()?.name)
    }

    /** Signs in a free user without a primary artist and opens the picker from the downgrading dialog. */
    private fun openThePrimaryArtistPicker(): Pair<NavigationActivity, DialogFragment> {
        // Clearing mainArtist leaves this free user without a primary artist. The test expects the
        // downgrading dialog on sign-in.
        app.seedUser("Ada Sounds", "Ada B-Sides").mainArtist = null
        val home = compose.signInAndOpenHome()
        home.shown(DowngradingDialog::class.java).click(R.id.btnSelectMainArtist)
        return home to home.shown(PrimaryArtistDialog::class.java)
    }

    @Test
    fun freeUserWithoutAPrimaryArtistPicksOne() {
        val (home, picker) = openThePrimaryArtistPicker()
        // Clicks a row in the picker's own list, not the home list.
        home.pickBSides(picker.requireView().findViewById<RecyclerView>(R.id.rvArtists)!!)
        picker.click(R.id.btnSelectMainArtist)
        home.shown(PrimaryArtistConfirmDialog::class.java).click(R.id.btnOk)
        val bSides = app.server.state.artists.single { it.name == "Ada B-Sides" }
        // Waits for both the server to store the choice and the home screen to land on the artist
        // tab.
        idleUntil { app.server.state.users.single().mainArtist == bSides.id && home.dataBinding.navigation.getCurrentTab() == Tab.ARTIST }

        assertEquals(bSides.id, app.server.state.users.single().mainArtist)
        assertEquals(Tab.ARTIST, home.dataBinding.navigation.getCurrentTab())
    }

    @Test
    fun selectingWithoutPickingAnArtistGoesBackToTheDowngradingDialog() {
        val (home, picker) = openThePrimaryArtistPicker()
        // Selects without having picked any row.
        picker.click(R.id.btnSelectMainArtist)
        idleUntil { !picker.isAdded }
        home.shown(DowngradingDialog::class.java)

        // The downgrading dialog must be the only DialogFragment left, with no picker and no
        // second copy.
        assertEquals(listOf(DowngradingDialog::class.java), home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().map { it.javaClass })
    }

    @Test
    fun secondArtistWithoutTheFeatureOpensTheUpsell() {
        app.seedUser("Ada Sounds")
        val activity = compose.signInAndOpenHome()
        activity.dataBinding.btnAddArtist.performClick()

        val started = activity.nextStarted(SingleActivity::class.java)
        assertTrue(started!!.getStringExtra("navigation_data")!!.startsWith("subscription?referenceType=Upsell&upsellId=Add_Multiple_Artists"))
    }

    @Test
    fun proUserCreatesASecondArtistWithoutSpotify() {
        app.seedUser("Ada Sounds")
        // Setting the tier straight on the server state before sign-in gives this user the
        // multiple-artists feature. The wait below confirms it.
        app.server.state.tier = 2
        val home = compose.signInAndOpenHome()
        // Until the store has the feature, the add button still leads to the upsell.
        idleUntil { home.store.state.subscriptionState.hasFeature(ItemUpsell.Add_Multiple_Artists) }
        home.dataBinding.btnAddArtist.performClick()
        val intent = home.nextStarted(ArtistCreationActivity::class.java)

        val creation = Robolectric.buildActivity(ArtistCreationActivity::class.java, intent).setup().get()
        val host = creation.supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer) as NavHostFragment
        val form = host.childFragmentManager.fragments.filterIsInstance<ArtistCreationFragment>().single().dataBinding
        // Lets the nav host settle for 1 s before the form is touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Answers no to the profile question, so Next creates the artist directly.
        form.radioNo.performClick()
        form.artistNameET.setText("Ada Live")
        // The mask drops variation flags, leaving only the input class, which must be plain text.
        assertEquals(InputType.TYPE_CLASS_TEXT, form.artistNameET.binding.inputEdit.inputType and InputType.TYPE_MASK_CLASS)
        form.btnNext.performClick()
        idleUntil { creation.isFinishing }

        assertTrue(app.server.state.artists.any { it.name == "Ada Live" })
        assertEquals(Activity.RESULT_OK, shadowOf(creation).resultCode)
    }

    @Test
    fun theLinkScreenStaysAfterTurningOnceItsFoundArtistWasLeft() {
        app.seedUser("Ada Sounds")
        val state = app.server.state
        state.tier = 2
        // Adds an artist the user does not own, whose last value equals the id at the end of the
        // link typed below.
        synchronized(state) { state.artists += Artist(state.id(), "Lena Waves", null, "lena42") }
        val home = compose.signInAndOpenHome()
        idleUntil { home.store.state.subscriptionState.hasFeature(ItemUpsell.Add_Multiple_Artists) }
        home.dataBinding.btnAddArtist.performClick()
        val creation = Robolectric.buildActivity(ArtistCreationActivity::class.java, home.nextStarted(ArtistCreationActivity::class.java)).setup()
        // host() looks the fragment up again on each call, because recreate() replaces the
        // activity and its fragments.
        fun host() = creation.get().supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer) as NavHostFragment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val form = host().childFragmentManager.fragments.filterIsInstance<ArtistCreationFragment>().single().dataBinding
        form.radioYes.performClick()
        form.registerSpotify.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val link = host().childFragmentManager.fragments.filterIsInstance<RegisterArtistSpotifyLinkFragment>().single().dataBinding
        link.artistNameEdit.setText("https://open.spotify.com/artist/lena42")
        link.btnNext.performClick()
        // Reaches the result screen, then Back returns to the link screen.
        idleUntil { host().navController.currentDestination?.id == R.id.spotifyArtistResultFragment }
        creation.get().onBackPressedDispatcher.onBackPressed()
        idleUntil { host().navController.currentDestination?.id == R.id.registerSpotifyArtist }

        // After recreation, the nav controller must restore the link screen rather than move
        // forward to the found artist again.
        creation.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(R.id.registerSpotifyArtist, host().navController.currentDestination?.id)
    }

    /** Signs in to the home screen, then opens the link of [pattern] as the system hands it over. */
    private fun openLinkFromHome(pattern: Int): NavigationActivity {
        app.seedUser("Ada Sounds")
        val home = compose.signInAndOpenHome()
        // The pattern resource is appended to a fixed host to form a full link.
        val link = Uri.parse("https://example.com" + home.getString(pattern))
        // The deep-link activity is built on its own, as the system would launch it, and its
        // effect must reach the home activity that is already running.
        Robolectric.buildActivity(DeepLinkingActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        return home
    }

    @Test
    fun artistLinkReachesTheHomeScreen() {
        val home = openLinkFromHome(R.string.app_pattern_studio_artist)
        idleUntil { home.viewModel.showFromDeepLink.value != null }

        assertEquals("deeplink_navigation_show_artists", home.viewModel.showFromDeepLink.value)
        // Once the home screen has taken the link, the store's deep-link data must be cleared.
        assertEquals(null, home.store.state.navigationState.deeplinkData)
    }

    @Test
    fun walletLinkOpensTheWalletOnce() {
        val home = openLinkFromHome(R.string.app_pattern_studio_wallet)
        val wallets = mutableListOf<Intent>()
        // Collects wallet intents for a full 5 s instead of stopping at the first, so a second
        // opening in that window would be counted.
        val end = System.currentTimeMillis() + 5_000
        idleUntil {
            wallets += generateSequence { shadowOf(home.application).nextStartedActivity }.filter { it.getStringExtra("navigation_data") == "wallet" }
            // The condition is true only when time runs out, so idleUntil keeps draining the queue
            // until then.
            System.currentTimeMillis() > end
        }

        assertEquals(1, wallets.size)
    }
}
