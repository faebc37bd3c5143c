package io.amuse.android.presentation.screens.wallet

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import apiserver.Api
import apiserver.Artist
import apiserver.Offer
import apiserver.Payee
import apiserver.Release
import apiserver.Role
import apiserver.Split
import apiserver.Track
import apiserver.TransferMethod
import apiserver.User
import com.google.gson.JsonObject
import io.amuse.android.AmuseApp
import io.amuse.android.AppRule
import io.amuse.android.AppTestRunner
import io.amuse.android.R
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.auth.action.AuthAction
import io.amuse.android.presentation.compose.screen.wallet.utils.WalletUtils
import io.amuse.android.presentation.screens.SingleActivity
import com.hyperwallet.android.ui.transfermethod.view.SelectTransferMethodActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The wallet as the home screen's header opens it (SingleActivity.start with the wallet route) after signing in, against the API server stand-in. */
@RunWith(AppTestRunner::class)
class WalletTest {
    private val appRule = AppRule()
    private val compose = createAndroidComposeRule<SingleActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(appRule).around(compose)

    private val app get() = ApplicationProvider.getApplicationContext<AmuseApp>()
    private val state get() = appRule.server.state
    private val walletState get() = (app.dispatchWrapper.store.state as AppState).walletState

    private fun str(id: Int, vararg args: Any) = app.getString(id, *args)

    /** A user who owns a release whose first track carries the streams of streams.csv, with all of its royalties. */
    private fun user(country: String = "SE", releaseStatus: String = "released", earns: Boolean = true): User {
        val user = User(state.id(), "ada@example.com", Api.hash("secret-pw"), "Ada", "Lovelace", country, "+46700000000", "en", "Ada",
            emailVerified = true, phoneVerified = true)
        val artist = Artist(state.id(), "Ada Sounds", user.id)
        user.mainArtist = artist.id
        state.users += user
        state.artists += artist
        state.roles += Role(state.id(), artist.id, user.id, "owner")
        val release = Release(state.id(), artist.id, user.id, "First Light", null, "single", state.nextUpc(), null, null, null,
            null, null, null, "static", false, null, status = releaseStatus)
        val track = Track(state.id(), release.id, "Dawn", 1, null, "clean", "original", 2024, state.nextIsrc(), null, "", null, emptyList())
        release.tracks += track
        state.releases += release
        if (earns) state.splits += Split(state.id(), track.id, user.id, 1.0, user.id, null, null, null, "t", status = 1)
        return user
    }

    /** What the stand-in pays for the streams of the first track, in the months that [month] (YYYY-MM) starts, or all. */
    private fun royalties(month: String = "") = state.lists.streams.filter { it.isrc == "QZSRV0000001" && it.date.toString().startsWith(month) }
        .sumOf { it.streams * state.lists.store(it.dsp)!!.get("rate_per_stream").asDouble }

    private fun payeeWithPayPal(user: User) {
        state.payees += Payee(user.id, "usr-${user.id}", JsonObject().apply { addProperty("email", user.email); addProperty("country", user.country) })
        state.transferMethods += TransferMethod("trm-${user.id}", user.id, "PAYPAL_ACCOUNT")
    }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(text: String) = compose.waitUntil(30_000) { shown(text) }

    private fun click(text: String) {
        waitFor(text)
        compose.onAllNodes(hasText(text, substring = true))[0].performClick()
    }

    private fun type(label: String, text: String) =
        compose.onNode(hasSetTextAction() and hasText(label, substring = true)).performScrollTo().performTextInput(text)

    private fun round(v: Double) = Math.round(v * 100) / 100.0

    /** Pulls the wallet down, as a user does to refresh it (the payee and its transfer methods load then). */
    private fun pullToRefresh(shownFirst: Int = R.string.amuse_app_wallet_transaction_history_title) {
        waitFor(str(shownFirst))
        val lists = compose.onAllNodes(hasScrollToNodeAction())
        lists.fetchSemanticsNodes().indices.forEach { lists[it].performTouchInput { swipeDown(startY = top, endY = bottom) } }
    }

    private fun scrollTo(text: String) {
        val lists = compose.onAllNodes(hasScrollToNodeAction())
        lists.fetchSemanticsNodes().indices.forEach { runCatching { lists[it].performScrollToNode(hasText(text, substring = true)) } }
    }

    /** Signs in as the sign-in screen does, then opens the wallet as the home screen's header does. */
    private fun signInAndOpenWallet() {
        app.dispatchWrapper.store.dispatch(AuthAction.Login("ada@example.com", "secret-pw", "captcha", false))
        idleUntil { (app.dispatchWrapper.store.state as AppState).accountState.user != null }
        SingleActivity.start(compose.activity, "wallet")
        wallet = ActivityScenario.launch(generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.getStringExtra("navigation_data") == "wallet" })
    }

    private lateinit var wallet: ActivityScenario<SingleActivity>

    @Test
    fun balanceHistoryAndAMonthsStatementComeFromTheServer() {
        user()
        signInAndOpenWallet()

        waitFor(WalletUtils.formatAmount(Math.round(royalties() * 100) / 100.0))
        waitFor("First Light")
        click(str(R.string.amuse_app_wallet_transaction_history_title))
        waitFor("(Royalties ")
        wallet.onActivity { it.onBackPressedDispatcher.onBackPressed() }

        val earlier = java.time.LocalDate.now().minusMonths(2).toString().take(7)
        idleUntil { walletState.monthlyStatementReleases?.any { it.label == earlier } == true }
        scrollTo(earlier)
        click(earlier)
        idleUntil { walletState.detailsForSpecificMonthWithStatements?.label == earlier }
        val month = walletState.detailsForSpecificMonthWithStatements!!
        assertEquals("First Light", month.statements.single().title)
        assertEquals(Math.round(royalties(earlier) * 100) / 100.0, month.amount, 0.001)
        waitFor(month.statements.single().displayAmount!!)
    }

    @Test
    fun withdrawalPaysTheBalanceOutToThePayeesTransferMethod() {
        payeeWithPayPal(user())
        signInAndOpenWallet()
        pullToRefresh()

        click(str(R.string.hyperwallet_settings_disclaimer))
        idleUntil { state.withdrawals.isNotEmpty() }
        assertEquals(round(royalties()), state.withdrawals.single().amount, 0.001)
        assertEquals("trm-${state.users.single().id}", state.withdrawals.single().destination)
        idleUntil { walletState.wallet?.transactionSummary?.withdrawalTotal == state.withdrawals.single().amount }
        assertEquals(0.0, walletState.balance, 0.001)
    }

    @Test
    fun withNoBalanceTheWithdrawalIsNotSent() {
        payeeWithPayPal(user(earns = false))
        signInAndOpenWallet()
        pullToRefresh()

        click(str(R.string.hyperwallet_trm_balance_limit_disclaimer, 10))
        compose.waitForIdle()
        assertTrue(state.withdrawals.isEmpty())
    }

    @Test
    fun aRoyaltyAdvanceOfferIsTakenAndPaidOutWithTheBalance() {
        val user = user(releaseStatus = "approved")
        payeeWithPayPal(user)
        val offer = Offer("offer-1", user.id, 500.0, 50.0)
        state.offers += offer
        signInAndOpenWallet()
        pullToRefresh(R.string.wallet_hint_lbl_withdraw)

        idleUntil { walletState.hasPayee && walletState.offerId == "offer-1" }
        click(str(R.string.wallet_hint_btn_next))
        waitFor(str(R.string.wallet_hint_lbl_how_it_works))
        click(str(R.string.wallet_hint_btn_next))
        waitFor(str(R.string.wallet_hint_reminders_lbl_title))
        compose.onNode(isToggleable()).performScrollTo().performClick()
        click(str(R.string.wallet_hint_reminders_btn_confirm).uppercase())

        idleUntil { offer.acceptedAt != null }
        assertEquals(round(royalties() + 450.0), state.withdrawals.single().amount, 0.001)
        idleUntil { walletState.wallet?.royaltyAdvanceActive != null }
        assertEquals(0.0, walletState.balance, 0.001)
    }

    /** The payee form of a user in the US, filled but for [skip]; the continue button's label. */
    private fun fillPayeeForm(skip: Int? = null): String {
        user(country = "US")
        signInAndOpenWallet()
        idleUntil { walletState.userCountryHasHyperwallet }
        click(str(R.string.hyperwallet_payee_setup_disclaimer))
        waitFor(str(R.string.hyperwallet_payout_profile_lbl_birthdate))
        listOf(
            R.string.hyperwallet_payout_profile_lbl_birthdate to "19900215",
            R.string.hyperwallet_payout_profile_lbl_state to "California",
            R.string.hyperwallet_payout_profile_lbl_address_line_one to "1 Main Street",
            R.string.hyperwallet_payout_profile_lbl_city to "Springfield",
            R.string.hyperwallet_payout_profile_lbl_zip_code to "90210",
        ).filter { it.first != skip }.forEach { (label, text) -> type(str(label), text) }
        return str(R.string.hyperwallet_payout_profile_btn_continue)
    }

    @Test
    fun aPayeeIsCreatedFromTheFormAndAPayPalAccountAddedThroughHyperwallet() {
        val go = fillPayeeForm()
        compose.onNode(hasText(go)).performScrollTo().performClick()
        idleUntil { state.payees.isNotEmpty() }
        assertEquals("CA", state.payees.single().fields.get("state_province").asString)
        assertEquals("1990-02-15", state.payees.single().fields.get("dob").asString)

        idleUntil { walletState.hyperwalletAuthToken != null }
        click(str(R.string.hyperwallet_info_btn_understand).uppercase())
        waitFor(str(R.string.amuse_app_wallet_transaction_history_title))
        val hyperwallet = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == SelectTransferMethodActivity::class.java.name }
        Robolectric.buildActivity(SelectTransferMethodActivity::class.java, hyperwallet).setup()
        idleUntil { state.transferMethods.isNotEmpty() }
        assertEquals("PAYPAL_ACCOUNT", state.transferMethods.single().type)
        idleUntil { walletState.transferMethod != null }
    }

    @Test
    fun aPayeeFormWithoutACityCannotBeSent() {
        val go = fillPayeeForm(skip = R.string.hyperwallet_payout_profile_lbl_city)
        compose.onNode(hasText(go)).performScrollTo().assertIsNotEnabled()
        assertTrue(state.payees.isEmpty())
    }
}
