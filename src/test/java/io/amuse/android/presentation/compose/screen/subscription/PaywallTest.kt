/*
 * Tests the subscription paywall in SingleActivity against AppRule's server, with the real Play
 * Billing library. Each test seeds a user, signs in, and reaches the paywall in one of two ways:
 * openPaywall dispatches store actions, or the home screen's upgrade tab is clicked. The tests
 * then check the rendered semantics nodes and the store's subscriptionState. The until helper
 * idles the main looper inside compose.waitUntil, so posted work runs while polling; shows and
 * click build on it. Tests that need a paid plan call setSubscription on the server before opening
 * the paywall.
 */
package io.amuse.android.presentation.compose.screen.subscription

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import io.amuse.android.AppRule
import io.amuse.android.AppTestRunner
import io.amuse.android.R
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.redux.auth.action.AuthAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.subscription.ItemUpsell
import io.amuse.android.domain.redux.subscription.SubscriptionReferenceType
import io.amuse.android.presentation.custom.views.Tab
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.presentation.screens.navigation.NavigationActivity
import io.amuse.android.presentation.screens.navigation.nextStarted
import io.amuse.android.presentation.screens.navigation.seedUser
import io.amuse.android.presentation.screens.navigation.signInAndOpenHome
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The paywall from the app's start, signed in against the API server stand-in. Play Billing is the
 * real library, bound to the Play Store's billing service stand-in, which lists the plans' products
 * and ends every purchase unpaid.
 */
@RunWith(AppTestRunner::class)
class PaywallTest {
    /**
     * Outer rule of the chain, set up before the compose rule launches the activity.
     */
    private val app = AppRule()
    private val compose = createAndroidComposeRule<SingleActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    /**
     * A getter, so each read takes the store's current state, not a snapshot.
     */
    private val subscriptionState get() = compose.activity.appStore.state.subscriptionState

    private fun text(id: Int) = compose.activity.getString(id)

    /**
     * Polls for up to 60 000 ms. Idling the main looper on every poll lets tasks queued on the
     * main thread run between checks.
     */
    private fun until(condition: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /**
     * Counts matching nodes instead of asserting, so it returns false, rather than failing, when
     * none exist.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Several nodes can share the text, so this waits for an enabled one and then clicks the
     * first.
     */
    private fun click(text: String) {
        until { compose.onAllNodes(hasText(text) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText(text) and isEnabled())[0].performSemanticsAction(SemanticsActions.OnClick)
    }

    /**
     * The store is dispatched to on the UI thread.
     */
    private fun dispatch(action: Any) = compose.runOnUiThread { compose.activity.appStore.dispatch(action) }

    /** Signs in by the sign-in screen's call, then opens the paywall as the app's upgrade links do. */
    private fun openPaywall() {
        // The login below uses the email and password that seedUser is expected to have set up.
        app.seedUser("Ada Sounds")
        until { shows(text(R.string.login_intro_btn_sign_in)) }
        // The captcha token is a fixed prefix joined to the site key resource.
        dispatch(AuthAction.Login("ada@example.com", "secret-pw", "hcaptcha-token-" + text(R.string.hcaptcha_site_key), false))
        // The home activity starts only once the login succeeds.
        until { compose.activity.nextStarted(NavigationActivity::class.java) != null }
        dispatch(NavigationAction.NavigateWithArguments("subscription", mapOf("referenceType" to SubscriptionReferenceType.Upgrade)))
        // Also waits for currentSubscription to load, because every caller asserts on it.
        until { shows(text(R.string.pro_upsell_lbl_header_upgrade_your_career)) && subscriptionState.currentSubscription != null }
    }

    @Test
    fun paywallShowsTheFreeSubscriptionFromTheServerAsTheCurrentPlan() {
        openPaywall()

        assertEquals(Tier.FREE, subscriptionState.currentSubscription?.currentPlan?.tier)
        assertTrue(shows("Start"))
        assertTrue(shows(text(R.string.amuse_app_subscription_current_plan_button_text)))
        // The current-plan button is shown, but there is no enabled instance of it.
        assertTrue(compose.onAllNodes(hasText(text(R.string.amuse_app_subscription_current_plan_button_text)) and isEnabled()).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun buyingAPlanGoesToPlayBillingAndStaysUnpaid() {
        app.seedUser("Ada Sounds")
        val home = compose.signInAndOpenHome()
        // Opens the paywall through the home screen's bottom-navigation view instead of a store
        // dispatch.
        home.findViewById<View>(R.id.navigation_upgrade)!!.performClick()
        until { shows("$49.99") && shows("$119.99") } // Play's prices (the billing stand-in's), over the server's
        until { compose.activity.appStore.state.accountState.user != null } // a purchase needs the signed-in user's account loaded
        assertEquals(1, compose.onAllNodes(isSelected()).fetchSemanticsNodes().size) // the current plan, Start, alone

        // Selects the yearly Pro plan before buying.
        compose.onNodeWithText("Pro Yearly").performScrollTo().performClick()
        // The scrollable ancestor tells the paywall's buy button apart from other nodes with the
        // same text.
        compose.onNode(hasText(text(R.string.amuse_app_subscription_buy_button_text)) and hasAnyAncestor(hasScrollAction())).performScrollTo().performClick()

        val failed = text(R.string.amuse_subscription_purchase_failed)
        until { shows(failed) }
        // The server's tier is still 0 after the unpaid purchase.
        assertEquals(0, app.server.state.tier)
        // No paid feature is granted.
        assertFalse(subscriptionState.hasFeature(ItemUpsell.Add_Multiple_Artists))
    }

    @Test
    fun downgradeToStartOpensThePlayStoresSubscriptionPage() {
        // With 2 set on the server, the paywall loads as PRO, as the next assertion checks.
        app.server.setSubscription(2)
        openPaywall()
        assertEquals(Tier.PRO, subscriptionState.currentSubscription?.currentPlan?.tier)
        click("Start")
        click(text(R.string.amuse_app_subscription_change_button_text))
        // Picking Start and then confirming through the change and downgrade buttons leads to the
        // Play Store page.
        click(text(R.string.amuse_app_subscription_downgrade_button_text))

        var page: Intent? = null
        until {
            // Drains the activities the application started until one is a VIEW intent. The elvis
            // keeps the first one found.
            page = page ?: generateSequence { shadowOf(compose.activity.application).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            page != null
        }
        // The page's URL carries the current plan's sku and the app's package.
        assertEquals("https://play.google.com/store/account/subscriptions?sku=amuse_pro_yearly&package=io.amuse.android", page!!.dataString)
    }

    /** Pro on Play, as Play hands a purchase to the listener that the app gives its billing client. */
    private fun proOnPlay(acknowledged: Boolean) = Purchase(
        """{"orderId":"GPA.1","packageName":"io.amuse.android","productId":"amuse_pro_yearly","purchaseTime":0,""" +
            """"purchaseState":0,"purchaseToken":"token-1","acknowledged":$acknowledged}""",
        "",
    )

    @Test
    fun aPlayPurchaseCountsOnlyOnceAcknowledged() {
        openPaywall()
        val billing = compose.activity.googlePlayBillingHelper
        // An OK result, so the listener treats the purchase list as a successful update.
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

        // The listener is fed on the UI thread with a purchase that is not yet acknowledged.
        compose.runOnUiThread { billing.onPurchasesUpdated(ok, listOf(proOnPlay(acknowledged = false))) }
        Thread.sleep(1500) // the app's first look at Play's acknowledgement comes after 1 s
        shadowOf(Looper.getMainLooper()).idle()
        // The first value that activeSubscriptions emits is empty, so the unacknowledged purchase
        // is not counted.
        assertTrue(runBlocking { billing.activeSubscriptions().first() }.isEmpty())
        assertEquals(Tier.FREE, subscriptionState.currentSubscription?.currentPlan?.tier)
        assertTrue(shows(text(R.string.amuse_app_subscription_current_plan_button_text)))

        // The backend records the purchase and acknowledges it on Play.
        app.server.setSubscription(2)
        // The same purchase again, now acknowledged, while the server already reports the paid
        // plan.
        compose.runOnUiThread { billing.onPurchasesUpdated(ok, listOf(proOnPlay(acknowledged = true))) }
        // The welcome message shows once the purchase counts.
        until { shows(text(R.string.pro_success_message_lbl_welcome)) }
        assertEquals(Tier.PRO, subscriptionState.currentSubscription?.currentPlan?.tier)
        assertTrue(subscriptionState.hasFeature(ItemUpsell.Add_Multiple_Artists))
    }

    @Test
    fun upgradeTabOfTheHomeScreenShowsThePaywall() {
        app.seedUser("Ada Sounds")
        val home = compose.signInAndOpenHome()
        home.findViewById<View>(R.id.navigation_upgrade)!!.performClick()

        until { shows(text(R.string.pro_upsell_lbl_header_upgrade_your_career)) && shows(text(R.string.amuse_app_subscription_current_plan_button_text)) }
        // The home screen's navigation marks the upgrade tab as current.
        assertEquals(Tab.UPGRADE, home.dataBinding.navigation.getCurrentTab())
        assertTrue(shows("Start"))
    }
}
