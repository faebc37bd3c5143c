package io.amuse.android.presentation.compose.screen.wallet

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import apiserver.Api
import apiserver.Offer
import apiserver.Payee
import apiserver.Release
import apiserver.Split
import apiserver.Track
import apiserver.TransferMethod
import apiserver.User
import apiserver.Withdrawal
import apiserver.s
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hyperwallet.android.ui.transfermethod.view.SelectTransferMethodActivity
import io.amuse.android.AppTestRunner
import io.amuse.android.R
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.presentation.compose.screen.auth.clickWhenEnabled
import io.amuse.android.presentation.compose.screen.auth.waitFor
import io.amuse.android.presentation.screens.navigation.FromAppStart
import io.amuse.android.presentation.screens.navigation.NavigationActivity
import io.amuse.android.presentation.screens.navigation.nextStarted
import io.amuse.android.presentation.screens.navigation.seedUser
import io.amuse.android.presentation.screens.wallet.utils.WalletUtils
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The wallet from the app's start, signed in against the API server stand-in. */
@RunWith(AppTestRunner::class)
class WalletTest : FromAppStart() {
    private lateinit var user: User

    private fun text(id: Int) = compose.activity.getString(id)

    private fun until(condition: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true, ignoreCase = true)).fetchSemanticsNodes().isNotEmpty()

    /** Waits for the text, scrolling the lists on screen to it (a list composes only the rows in view). */
    private fun waitFor(text: String) = until {
        val lists = compose.onAllNodes(hasScrollToNodeAction())
        lists.fetchSemanticsNodes().indices.forEach { runCatching { lists[it].performScrollToNode(hasText(text, substring = true, ignoreCase = true)) } }
        shows(text)
    }

    /** Taps the node that reads the text, else the first that holds it ("Confirm" is also part of the terms' line). */
    private fun tap(text: String) {
        waitFor(text)
        val exact = compose.onAllNodes(hasText(text, ignoreCase = true))
        (if (exact.fetchSemanticsNodes().isNotEmpty()) exact else compose.onAllNodes(hasText(text, substring = true, ignoreCase = true)))[0]
            .performSemanticsAction(SemanticsActions.OnClick)
    }

    /** Waits until the snackbar shows this message. */
    private fun snackbar(id: Int) = compose.waitFor(text(id), { compose.activity.appStore }, app.server)

    private fun dispatch(action: Any) = compose.runOnUiThread { compose.activity.appStore.dispatch(action) }

    /** Ada, whose one release "Tide" earns the stand-in's streams of its first ISRC, all of them hers. */
    private fun seedEarnings(status: String = "delivered") {
        user = app.seedUser("Ada Sounds")
        seedRelease("Tide", 1.0, status)
    }

    /** Ada's release of one track of that name, of which she has the share [rate]. */
    private fun seedRelease(name: String, rate: Double, status: String = "delivered") {
        val artist = state.artists.single()
        val release = Release(state.id(), artist.id, user.id, name, null, "single", state.nextUpc(), "2025-03-01", null,
            null, null, JsonArray(), JsonArray(), "static", false, null, status)
        val track = Track(state.id(), release.id, name, 1, null, "none", "original", 2025, state.nextIsrc(), null, "none",
            "tide.wav", listOf(artist.id to listOf("primary_artist")))
        release.tracks += track
        state.releases += release
        state.splits += Split(state.id(), track.id, user.id, rate, user.id, null, null, null, "token", status = 1)
    }

    /** Ada's payee profile on the server, with a PayPal account. */
    private fun seedPayee() {
        state.payees += Payee(user.id, "usr-ada", JsonObject().apply { addProperty("email", user.email); addProperty("country", "SE") })
        state.transferMethods += TransferMethod("trm-ada", user.id, "PAYPAL_ACCOUNT")
    }

    private fun type(label: Int, value: String) =
        compose.onNode(hasSetTextAction() and hasText(text(label))).performScrollTo().performTextInput(value)

    /** The stand-in's royalties of the first ISRC by month (YYYY-MM), newest first. */
    private fun royalties() = state.lists.streams.filter { it.isrc == "QZSRV0000001" }.groupBy { it.date.toString().take(7) }
        .mapValues { (_, rows) -> rows.sumOf { it.streams * state.lists.store(it.dsp)!!.get("rate_per_stream").asDouble } }
        .toSortedMap(reverseOrder())

    /**
     * Signs in on the sign-in screen (with the one-time code when the phone is verified), opens the home screen that
     * the sign-in starts, which loads the user, then opens the wallet route as the home's wallet button does.
     */
    private fun openWallet() {
        tap(text(R.string.login_intro_btn_sign_in))
        waitFor(text(R.string.amuse_app_auth_sign_in_with_email))
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("ada@example.com")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("secret-pw")
        compose.clickWhenEnabled(text(R.string.amuse_app_auth_sign_in_with_email), { compose.activity.appStore }, app.server)
        if (user.phoneVerified) {
            until { compose.activity.appStore.state.otpState.otpId != null }
            waitFor(text(R.string.amuse_app_auth_otp_verifiy_header))
            compose.onNode(hasSetTextAction()).performTextInput(state.otpDevices.single().code)
        }
        var home: Intent? = null
        until { home = home ?: compose.activity.nextStarted(NavigationActivity::class.java); home != null }
        Robolectric.buildActivity(NavigationActivity::class.java, home).setup()
        until { compose.activity.appStore.state.accountState.user != null }
        dispatch(NavigationAction.Navigate("wallet"))
        until { compose.activity.appStore.state.walletState.wallet != null }
        pullDown()
        until { !compose.activity.appStore.state.walletState.isPayeeRefreshing }
    }

    /**
     * Once the wallet's refresh spinner is gone, pulls the wallet (its balance or offer card on top) down, which refreshes it
     * and loads the payee and its transfer methods.
     */
    private fun pullDown() {
        val top = hasText(text(R.string.amuse_app_wallet_lifetime_earnings_x)) or hasText(text(R.string.wallet_hint_lbl_withdraw))
        val list = hasScrollAction() and hasAnyDescendant(top)
        until { compose.onAllNodes(list).fetchSemanticsNodes().size == 1 && !compose.activity.appStore.state.walletState.isRefreshing }
        compose.onNode(list).performTouchInput { swipeDown() }
    }

    /** Ada in the US, with no payee yet, on the payee form that the wallet's setup button opens, her birth date typed. */
    private fun openPayeeForm() {
        seedEarnings()
        user.phoneVerified = true
        user.country = "US"
        openWallet()
        tap(text(R.string.hyperwallet_payee_setup_disclaimer))
        waitFor(text(R.string.hyperwallet_payout_profile_lbl_title))
        type(R.string.hyperwallet_payout_profile_lbl_birthdate, "19900215")
    }

    @Test
    fun theWalletShowsTheLifetimeEarningsAndTheHistoryListsEachMonthsRoyalties() {
        seedEarnings()
        openWallet()
        waitFor(WalletUtils.formatAmount(Api.round(royalties().values.sum())))
        tap(text(R.string.amuse_app_wallet_transaction_history_title))
        val (month, amount) = royalties().entries.first()
        waitFor(WalletUtils.formatAmount(Api.round(amount)) + " (Royalties $month)")
    }

    @Test
    fun anEarlierMonthOpensItsStatementWithTheReleasesNameAndArtist() {
        seedEarnings()
        openWallet()
        val (month, amount) = royalties().entries.elementAt(1)
        tap(month)
        waitFor(WalletUtils.formatAmount(Api.round(amount)))
        val release = compose.activity.appStore.state.walletState.detailsForSpecificMonthWithStatements!!.statements.single()
        assertEquals(listOf("Tide", "Ada Sounds"), listOf(release.title, release.artistName))
    }

    @Test
    fun aMonthsStatementLinesAddUpToItsTotal() {
        seedEarnings()
        seedRelease("Ebb", 0.5)
        openWallet()
        tap(royalties().keys.elementAt(1))
        until { compose.activity.appStore.state.walletState.detailsForSpecificMonthWithStatements?.statements?.size == 2 }
        val month = compose.activity.appStore.state.walletState.detailsForSpecificMonthWithStatements!!
        waitFor(month.displayAmount)
        month.statements.forEach { waitFor(it.displayAmount!!) }
        assertEquals(month.amount, month.statements.sumOf { it.amount!! }, 0.011)
    }

    @Test
    fun withdrawingPaysTheWholeBalanceOutToThePayPalAccount() {
        seedEarnings()
        user.phoneVerified = true
        seedPayee()
        openWallet()
        tap(text(R.string.hyperwallet_settings_disclaimer))
        snackbar(R.string.hyperwallet_withdraw_success)
        assertEquals(Api.round(royalties().values.sum()), state.withdrawals.single().amount, 0.0)
        waitFor(compose.activity.getString(R.string.hyperwallet_trm_balance_limit_disclaimer, 10))
    }

    @Test
    fun takingTheRoyaltyAdvancePaysItOutWithTheBalance() {
        seedEarnings(status = "approved")
        user.phoneVerified = true
        seedPayee()
        state.offers += Offer("offer-1", user.id, 500.0, 50.0)
        openWallet()
        tap(text(R.string.wallet_hint_btn_next))
        waitFor(text(R.string.wallet_hint_lbl_how_it_works))
        tap(text(R.string.wallet_hint_btn_next))
        tap(text(R.string.wallet_hint_reminders_lbl_terms))
        tap(text(R.string.wallet_hint_reminders_btn_confirm).uppercase())
        until { state.offers.single().acceptedAt != null }
        assertEquals(Api.round(royalties().values.sum() + 450.0), state.withdrawals.single().amount, 0.0)
        waitFor(compose.activity.getString(R.string.wallet_confetti_lbl_hooray, ""))
    }

    @Test
    fun anAmericanPicksHerStateFromTheListCreatesThePayeeThenLaterAddsPayPalThroughHyperwalletWithTheServersToken() {
        openPayeeForm()
        // The state field's "see all" opens the list of American states; the state picked comes back to the form.
        compose.onNodeWithContentDescription(text(R.string.amuse_module_item_list_see_all)).performScrollTo().performClick()
        tap("California")
        val stateField = hasSetTextAction() and hasText(text(R.string.hyperwallet_payout_profile_lbl_state))
        until { compose.onAllNodes(stateField and hasText("California")).fetchSemanticsNodes().isNotEmpty() }
        type(R.string.hyperwallet_payout_profile_lbl_address_line_one, "1 Main St")
        type(R.string.hyperwallet_payout_profile_lbl_city, "Springfield")
        type(R.string.hyperwallet_payout_profile_lbl_zip_code, "12345")
        until { compose.onAllNodes(hasText(text(R.string.hyperwallet_payout_profile_btn_continue)) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        tap(text(R.string.hyperwallet_payout_profile_btn_continue))
        until { state.payees.isNotEmpty() }
        val payee = state.payees.single().fields
        assertEquals(listOf("1990-02-15", "CA", "United States"), listOf("dob", "state_province", "country").map { payee.s(it) })
        // She puts the account off; back on the wallet, refreshed, the setup button knows her payee and skips the form.
        tap(text(R.string.hyperwallet_info_btn_dismiss).uppercase())
        // A pull made as the wallet comes back can be lost (seen on two cores): she pulls again until a refresh brings her payee.
        // Each pull restarts the payee's fetch, so she gives it a few seconds first, as a person would.
        val payeeShown = { compose.activity.appStore.state.walletState.payeeData?.payee != null }
        until {
            val wallet = compose.activity.appStore.state.walletState
            payeeShown() || (!wallet.isRefreshing && false.also {
                pullDown()
                runCatching { compose.waitUntil(8_000) { shadowOf(Looper.getMainLooper()).idle(); payeeShown() } }
            })
        }
        // Once on CI's two cores the information screen did not open after her tap: she taps again if it has not opened.
        val understand = text(R.string.hyperwallet_info_btn_understand).uppercase()
        repeat(3) {
            if (!shows(understand)) {
                tap(text(R.string.hyperwallet_payee_setup_disclaimer))
                runCatching { compose.waitUntil(8_000) { shadowOf(Looper.getMainLooper()).idle(); shows(understand) } }
            }
        }
        // The information screen asks the server for the payout auth token, which Hyperwallet's screen then asks for.
        tap(understand)
        var started: Intent? = null
        until { started = started ?: compose.activity.nextStarted(SelectTransferMethodActivity::class.java); started != null }
        // Back on the wallet, Hyperwallet's screen adds the account.
        waitFor(text(R.string.amuse_app_wallet_lifetime_earnings_x))
        Robolectric.buildActivity(SelectTransferMethodActivity::class.java, started).setup()
        until { state.transferMethods.isNotEmpty() }
        assertEquals("PAYPAL_ACCOUNT", state.transferMethods.single().type)
        waitFor(text(R.string.amuse_app_wallet_transfer_method_type_paypal_account))
    }

    @Test
    fun aWithdrawalAfterTheBalanceWasPaidOutElsewhereFails() {
        seedEarnings()
        user.phoneVerified = true
        seedPayee()
        openWallet()
        waitFor(text(R.string.hyperwallet_settings_disclaimer))
        synchronized(state) { state.withdrawals += Withdrawal("wd-other", user.id, "trm-ada", Api.round(royalties().values.sum()), LocalDate.now()) }
        tap(text(R.string.hyperwallet_settings_disclaimer))
        snackbar(R.string.amuse_app_wallet_withdraw_failed)
        assertEquals(1, state.withdrawals.size)
    }

    @Test
    fun aPayeeFormWithoutTheCityAsksForItAndSendsNothing() {
        openPayeeForm()
        type(R.string.hyperwallet_payout_profile_lbl_state, "California")
        type(R.string.hyperwallet_payout_profile_lbl_address_line_one, "1 Main St")
        type(R.string.hyperwallet_payout_profile_lbl_city, "S")
        compose.onNode(hasSetTextAction() and hasText(text(R.string.hyperwallet_payout_profile_lbl_city))).performTextClearance()
        type(R.string.hyperwallet_payout_profile_lbl_zip_code, "12345")
        waitFor(text(R.string.amuse_app_validation_can_not_be_empty))
        compose.onNodeWithText(text(R.string.hyperwallet_payout_profile_btn_continue)).assertIsNotEnabled()
        assertTrue(state.payees.isEmpty())
    }
}
