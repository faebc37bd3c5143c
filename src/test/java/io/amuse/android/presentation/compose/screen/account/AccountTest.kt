/*
 * Robolectric UI tests that drive the app's account screens and check the results both in the
 * server state that app.server exposes and in the intents the app starts. Each test first creates
 * a user over HTTP, then signs in by dispatching a login action. It opens the account route
 * through a navigation action and pulls to refresh so the user loads. It then works the Compose
 * screen through semantics matchers. Every wait goes through until, which keeps draining the main
 * looper, because the app's background work only finishes when its posted callbacks run there.
 * Changes to app.server.state are made inside synchronized blocks on that state.
 */
package io.amuse.android.presentation.compose.screen.account

import android.app.Activity
import android.app.Notification
import android.net.Uri
import apiserver.objectUrl
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import io.amuse.android.presentation.screens.account.AccountSplitsActivity
import apiserver.Artist
import apiserver.Release
import apiserver.Split
import apiserver.Track
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import io.amuse.android.firebase.servce.FirebaseNotificationService
import android.content.Intent
import android.webkit.WebView
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import io.intercom.android.sdk.Injector
import io.intercom.android.sdk.Intercom
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import io.amuse.android.presentation.screens.authentication.TermsActivity
import org.robolectric.Robolectric
import java.util.Locale
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import io.amuse.android.AppRule
import io.amuse.android.AppTestRunner
import io.amuse.android.R
import io.amuse.android.domain.redux.auth.action.AuthAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.presentation.compose.screen.auth.waitFor
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.presentation.screens.navigation.NavigationActivity
import io.amuse.android.presentation.screens.navigation.nextStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import kotlinx.coroutines.test.runTest
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** The account screens from the app's start, signed in against the API server stand-in. */
@RunWith(AppTestRunner::class)
class AccountTest {
    /**
     * Outermost rule in the chain, so by JUnit's RuleChain order its server is up before the
     * activity launches and is torn down after it.
     */
    private val app = AppRule()
    /**
     * Launches SingleActivity; as the innermost rule it starts only after earlierApps has waited,
     * so the activity never meets errors left by earlier tests.
     */
    private val compose = createAndroidComposeRule<SingleActivity>()

    /**
     * Takes up the errors that the apps of earlier tests leave behind: once this test's server is up,
     * their background calls reach it with their old sessions and fail.
     */
    private val earlierApps = TestRule { base, _ ->
        object : Statement() {
            // The one-second sleep gives the stale calls time to arrive and fail. The empty
            // runTest then raises the uncaught coroutine errors the test library has gathered, and
            // runCatching drops them before this test's body runs.
            override fun evaluate() {
                Thread.sleep(1_000)
                runCatching { runTest { } }
                base.evaluate()
            }
        }
    }

    /**
     * Order matters: app, then earlierApps, then compose, each wrapping the next.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(earlierApps).around(compose)

    /**
     * single() throws unless the server holds exactly one user, so this is only read after
     * createUser has run once.
     */
    private val user get() = app.server.state.users.single()

    private fun text(id: Int) = compose.activity.getString(id)

    /** Waits for the condition, running what the app's threads post to the main thread meanwhile. */
    private fun until(condition: () -> Boolean) = compose.waitUntil(60_000) {
        // Robolectric's main looper does not run posted work on its own; without this idle, store
        // updates and UI recompositions would never land, and every wait would run until its
        // 60-second timeout.
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /**
     * Matches by substring, so the text only has to appear somewhere inside a node's text.
     */
    private fun waitFor(text: String) = until { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun clickWhenEnabled(label: String) {
        // Waits for an enabled match first; onNode below throws if none, or more than one,
        // matches, so the label has to identify a single node.
        until { compose.onAllNodes(hasText(label, substring = true) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(label, substring = true) and isEnabled()).tap()
    }

    /** Runs the node's click action, also where the node lies outside the robolectric window's bounds. */
    private fun SemanticsNodeInteraction.tap() = performSemanticsAction(SemanticsActions.OnClick)

    /**
     * Store dispatches run on the UI thread, where the store's subscribers expect them.
     */
    private fun dispatch(action: Any) = compose.runOnUiThread { compose.activity.appStore.dispatch(action) }

    /** Signs in by the sign-in screen's own call; gives the home screen that the app then starts. */
    private fun signIn(): Intent {
        // The account must exist before the login call; the wait below makes sure the start screen
        // is showing before the action is dispatched.
        createUser()
        waitFor(text(R.string.login_intro_btn_sign_in))
        // The captcha token is built from the app's own site key resource, so it matches what the
        // app itself is configured with.
        dispatch(AuthAction.Login(EMAIL, PASSWORD, "hcaptcha-token-" + text(R.string.hcaptcha_site_key), false))
        val started = shadowOf(compose.activity.application)
        // peek rather than next, so polling does not consume the intent that is returned below.
        until { started.peekNextStartedActivity()?.component?.className == NavigationActivity::class.java.name }
        // Callers may build the home activity from this intent; the intent is taken off the
        // started list here, so later checks of started activities do not see it.
        return started.nextStartedActivity
    }

    /** Signs in, then opens the account route as the wallet's two-factor card does. */
    private fun openAccount() {
        signIn()
        showAccount()
    }

    /** Opens the account route and pulls it to refresh, which loads the user and the subscription. */
    private fun showAccount() {
        // The logout label shows that the account route is on screen; the email shows up only once
        // the refresh has loaded the user.
        dispatch(NavigationAction.Navigate("account"))
        waitFor(text(R.string.amuse_app_account_logout))
        // The pull-to-refresh needs the screen's scrollable container, found as the node with a
        // scroll action.
        compose.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        waitFor(EMAIL)
    }

    @Test
    fun accountShowsTheProfileResendsTheVerificationMailAndSavesItsEdits() {
        openAccount()
        // Case is ignored because the button may show its title in a different case from the
        // resource.
        compose.onNodeWithText(text(R.string.account_user_profile_unverified_email_btn_title), ignoreCase = true).performScrollTo().performClick()
        // The server counts the verification mails it was asked to send; exactly one is expected.
        until { user.verificationMails == 1 }
        compose.waitFor(text(R.string.account_user_profile_unverified_email_btn_sent_msg), { compose.activity.appStore }, app.server)
        openEdit()
        // The first editable field is the one this test expects to hold the first name.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("Annie")
        // The test expects the screen's only toggle to set the newsletter flag that is checked
        // below.
        compose.onNode(isToggleable()).tap()
        clickWhenEnabled(text(R.string.account_user_profile_edit_save_changes))
        until { user.firstName == "Annie" && user.newsletter }
    }

    @Test
    fun aSaveThatTheServerRefusedCanBeCorrectedAndSaved() {
        // As a person gets there: the home's settings button opens the account over the home.
        val home = Robolectric.buildActivity(NavigationActivity::class.java, signIn()).setup().get()
        // Builds the home from the intent signIn returned, then presses its settings button.
        home.findViewById<View>(R.id.btnSettings)!!.performClick()
        // Builds the SingleActivity that the home started; the picture picker later has to be
        // started from this instance.
        val account = Robolectric.buildActivity(SingleActivity::class.java, home.nextStarted(SingleActivity::class.java)).setup().get()
        waitFor(EMAIL)
        openEdit()
        val save = text(R.string.account_user_profile_edit_save_changes)
        // The server is expected to refuse this name; the test waits for the failure message
        // below.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("T0ve_99")
        clickWhenEnabled(save)
        compose.waitFor(text(R.string.amuse_app_account_update_user_failed), { compose.activity.appStore }, app.server)
        // A person reads the message and taps its OK, which closes it (it lies over the Save button).
        compose.onAllNodes(hasText(text(R.string.amuse_app_generic_ok)) and hasClickAction())[0].performClick()
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("Tova")
        // The second editable field is expected to hold the last name.
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("Lind-Ekberg")
        compose.onNode(isToggleable()).tap()
        // A person reads the message first, longer than the Save button's one-second guard against a double tap.
        Thread.sleep(1_000)
        clickWhenEnabled(save)
        until { user.firstName == "Tova" && user.lastName == "Lind-Ekberg" && user.newsletter }
        // The account activity is passed because that instance, not compose.activity, starts the
        // picker.
        val (_, name) = pickPicture(account)
        Thread.sleep(1_000)
        // hasClickAction keeps the text match on the button itself, and scrolling brings it into
        // view before the click.
        compose.onNode(hasText(save) and hasClickAction()).performScrollTo().performClick()
        // Only the object URL built from the uploaded name counts as success.
        until { user.profilePhoto == app.server.state.objectUrl(name) }
    }

    private fun openEdit() {
        // The edit screen shows once its save label appears.
        compose.onNodeWithText(text(R.string.amuse_app_account_edit)).performClick()
        waitFor(text(R.string.account_user_profile_edit_save_changes))
    }

    @Test
    fun aProfilePictureGoesToTheS3StandInAndTheServerKeepsIt() {
        openAccount()
        openEdit()
        val (picture, name) = pickPicture()
        clickWhenEnabled(text(R.string.account_user_profile_edit_save_changes))
        // The wait is only for some photo to be set; the two checks below compare the URL and the
        // stored file's size.
        until { user.profilePhoto != null }
        assertEquals(app.server.state.objectUrl(name), user.profilePhoto)
        // The upload is stored under the server's storage directory, in a folder named after the
        // bucket resource; its byte length must equal the written PNG's.
        assertEquals(picture.length(), File(app.server.storage, "${text(R.string.settings_aws_s3_profile_photo_bucket)}/$name").length())
    }

    @Test
    fun aPicturePickedAfterANameSaveIsKeptByTheServer() {
        openAccount()
        openEdit()
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("Annie")
        clickWhenEnabled(text(R.string.account_user_profile_edit_save_changes))
        // The name save has to reach the server before the picture is picked, so the picture save
        // comes second.
        until { user.firstName == "Annie" }
        val (_, name) = pickPicture()
        // Picking takes a person longer than the Save button's one-second guard against a double tap.
        Thread.sleep(1_000)
        // The second save is clicked through hasClickAction and performScrollTo, since the edit
        // screen may lie scrolled.
        compose.onNode(hasText(text(R.string.account_user_profile_edit_save_changes)) and hasClickAction()).performScrollTo().performClick()
        until { user.profilePhoto == app.server.state.objectUrl(name) }
    }

    /** Picks a new picture on the edit screen; gives the file and the name it was uploaded under. */
    private fun pickPicture(screen: Activity = compose.activity): Pair<File, String> {
        // A blank 400×400 RGB PNG in the app's cache dir serves as the picked image; it is
        // rewritten on each call.
        val picture = File(compose.activity.cacheDir, "me.png")
        ImageIO.write(BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB), "png", picture)
        // The empty-art button starts the picker for a result from the given activity.
        compose.onNode(hasText(text(R.string.amuse_app_component_art_empty_button), ignoreCase = true)).tap()
        val picker = shadowOf(screen).nextStartedActivityForResult
        // The file Uri is sent back as the picker's data with RESULT_OK, as a real picker would
        // return it.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The store's updatedUser gets a profile photo name only after the app has handled the
        // picked file; that name is returned as the uploaded name.
        until { !compose.activity.appStore.state.accountState.updatedUser?.profilePhoto.isNullOrEmpty() }
        return picture to compose.activity.appStore.state.accountState.updatedUser!!.profilePhoto!!
    }

    private fun startDeletion() {
        // The delete row is scrolled into view before it is clicked.
        compose.onNodeWithText(text(R.string.amuse_app_account_delete)).performScrollTo().performClick()
    }

    @Test
    fun aPriorityUserIsToldThatTheAccountCannotBeDeletedHere() {
        signIn()
        // The category is changed after sign-in but before showAccount, so the refresh loads it.
        synchronized(app.server.state) { user.category = "priority" }
        showAccount()
        startDeletion()
        waitFor(text(R.string.amuse_app_account_delete_priority_user_can_not_cancel))
    }

    @Test
    fun aGooglePlaySubscriberIsSentToCancelItOnGooglePlayFirst() {
        // The subscription is set before sign-in so that the first account load already sees it.
        app.server.setSubscription(1)
        openAccount()
        startDeletion()
        // The Next button shows its label in upper case, so the label is upper-cased before
        // matching.
        val next = text(R.string.amuse_app_generic_next).uppercase()
        waitFor(next)
        compose.onNodeWithText(next).performClick()
        waitFor(text(R.string.amuse_app_account_delete_google_subscription_paragraph_one))
        // tap runs the click action even where the button lies outside the window's bounds.
        compose.onNodeWithText(text(R.string.amuse_app_account_delete_google_subscription_button).uppercase()).tap()
        val started = shadowOf(compose.activity.application)
        until { started.peekNextStartedActivity() != null }
        val url = started.nextStartedActivity.dataString!!
        // Only the part before the query is compared; the query is then checked to end with this
        // app's package name.
        assertTrue(url.startsWith(text(R.string.amuse_app_account_delete_google_store_url).substringBefore('?')))
        assertTrue(url.endsWith("package=" + compose.activity.packageName))
    }

    @Test
    fun anotherProvidersSubscriberReadsWhereToCancelIt() {
        app.server.setSubscription(1)
        // The provider value on the server decides which cancel text appears, as the assertion
        // below shows.
        synchronized(app.server.state) { app.server.state.provider = 1 }
        openAccount()
        startDeletion()
        val next = text(R.string.amuse_app_generic_next).uppercase()
        waitFor(next)
        compose.onNodeWithText(next).performClick()
        waitFor(text(R.string.amuse_app_account_delete_other_subscriptions_more_information_paragraph_one))
    }

    @Test
    fun deletingTheAccountRemovesTheUserOnTheServerAndRestartsAtTheStart() {
        openAccount()
        startDeletion()
        val next = text(R.string.amuse_app_generic_next).uppercase()
        waitFor(next)
        compose.onNodeWithText(next).performClick()
        waitFor(text(R.string.amuse_app_account_delete_confirm_title_text))
        // The confirm toggle has to be set in the store before the confirm button is clicked; the
        // next wait makes sure it is.
        compose.onNode(isToggleable()).tap()
        until { compose.activity.appStore.state.accountState.confirmDeletion }
        // Locale.ROOT keeps the upper-casing from depending on the device locale.
        clickWhenEnabled(text(R.string.amuse_app_account_confirm_button_text).uppercase(Locale.ROOT))
        until { user.deleteRequested }
        until { startedFresh() }
        // After the deletion and the fresh start, the server holds no sessions at all.
        assertTrue(app.server.state.sessions.isEmpty())
    }

    @Test
    fun logoutClearsTheSessionAndRestartsAtTheStart() {
        openAccount()
        // Logging out from the account route should restart the app and clear stored credentials.
        compose.onNodeWithText(text(R.string.amuse_app_account_logout)).performScrollTo().performClick()
        until { startedFresh() }
        assertFalse(compose.activity.appStore.state.userSessionState.hasCredentials())
    }

    /**
     * Drains the started intents until none is left and stops at the first match. Any intents
     * after that match stay queued, and intents drained before it are consumed.
     */
    private fun startedFresh() = generateSequence { shadowOf(compose.activity.application).nextStartedActivity }.any {
        // The intent must name SingleActivity and carry FLAG_ACTIVITY_CLEAR_TASK; (flags and flag)
        // is compared with zero, because an infix call binds tighter than !=.
        it.component?.className == SingleActivity::class.java.name && it.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0
    }

    @Test
    fun termsOpenTheLegalPageInTheTermsScreen() {
        openAccount()
        compose.onNodeWithText(text(R.string.account_legal_documents_lbl_terms)).performScrollTo().performClick()
        // The click starts the terms screen at once, so the next started intent is read with no
        // wait.
        val intent = shadowOf(compose.activity.application).nextStartedActivity
        assertEquals(TermsActivity::class.java.name, intent.component?.className)
        val terms = Robolectric.buildActivity(TermsActivity::class.java, intent).setup().get()
        val web = terms.findViewById<WebView>(R.id.webView)
        // The terms screen is expected to load the terms link with the mobile banner hidden
        // through a query parameter.
        assertEquals(text(R.string.link_legal_terms_of_use) + "?hide_mobile_banner=true", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun twoFactorSettingsVerifyThePhoneByTheOneTimeCode() {
        openAccount()
        compose.onNodeWithText(text(R.string.amuse_app_account_otp)).performScrollTo().tap()
        waitFor(text(R.string.amuse_app_auth_otp_verifiy_header))
        // The code comes from the server's record of what it sent to this email; typing it in is
        // enough to trigger verification, with no submit button.
        compose.onNode(hasSetTextAction()).performTextInput(app.server.sentCode(EMAIL)!!)
        waitFor(text(R.string.amuse_app_2fa_confirmed))
        // Read right after the confirmation text, so the server must have stored the verified flag
        // before the app showed that text.
        assertTrue(user.phoneVerified)
        compose.onNodeWithText(text(R.string.core_btn_done)).tap()
        waitFor(text(R.string.amuse_app_account_logout))
        // Once the phone is verified, the two-factor row leaves the account screen.
        until { compose.onAllNodes(hasText(text(R.string.amuse_app_account_otp))).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aPushMessageBecomesANotificationThatOpensTheHome() {
        signIn()
        val context = compose.activity.application
        // The service is set up directly, and a message is handed to it the way Firebase would
        // deliver it.
        val service = Robolectric.setupService(FirebaseNotificationService::class.java)
        val message = bundleOf("gcm.n.e" to "1", "gcm.n.title" to "Royalties", "gcm.n.body" to "Your royalties arrived", "type" to "wallet")
        service.onMessageReceived(RemoteMessage(message))
        // The notification is expected under id 0.
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(0)
        assertEquals("Royalties", posted.extras.getString(Notification.EXTRA_TITLE))
        // The notification's content intent must open the home activity.
        assertEquals(NavigationActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component?.className)
    }

    @Test
    fun aNewPushTokenReachesTheServer() {
        val context = compose.activity.application
        // Firebase keeps its apps and Messaging's token store per JVM, made with the first test's app:
        // they are cleared by the library's own test resets, then made again as Firebase's init provider does.
        FirebaseApp.clearInstancesForTest()
        // clearStoreForTest is not public, so it is reached through reflection.
        FirebaseMessaging::class.java.getDeclaredMethod("clearStoreForTest").apply { isAccessible = true }.invoke(null)
        // Firebase is initialised again with this test's app, so the token store is rebuilt for
        // it.
        FirebaseApp.initializeApp(context)
        signIn()
        // Play services hands a new token to Firebase Messaging, which keeps it in its store, then to the app's service.
        val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java).apply { isAccessible = true }.invoke(null, context)
        store.javaClass.getMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java).apply { isAccessible = true }
            .invoke(store, "", FirebaseApp.getInstance().options.gcmSenderId, "fcm-token-1",
                context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toString())
        // The app's service then receives the same token, and the test waits until the server's
        // user carries it.
        Robolectric.setupService(FirebaseNotificationService::class.java).onNewToken("fcm-token-1")
        until { user.firebaseToken == "fcm-token-1" }
    }

    @Test
    fun theHelpButtonOpensIntercomsHelpCentre() {
        val context = compose.activity.application
        // Intercom keeps one client per JVM, made with the first test's app: this test's app makes its own.
        for (type in listOf(Intercom::class.java, Injector::class.java)) type.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        Intercom.initialize(context, text(R.string.intercom_api_key), text(R.string.intercom_app_id))
        openAccount()
        // The help button is the floating one, at the screen's bottom, with an icon and no label.
        val unlabelled = compose.onAllNodes(hasClickAction() and !hasText("", substring = true) and !hasContentDescription("", substring = true))
        // Of those, the one whose bounds reach lowest on the screen is taken as the help button.
        unlabelled[unlabelled.fetchSemanticsNodes().indices.maxBy { unlabelled[it].fetchSemanticsNode().boundsInRoot.bottom }].tap()
        val started = shadowOf(context)
        until { started.peekNextStartedActivity() != null }
        // The help centre opens in Intercom's root activity, matched here by its class name.
        assertEquals("io.intercom.android.sdk.m5.IntercomRootActivity", started.nextStartedActivity.component?.className)
    }

    @Test
    fun yourSplitsRowCountsTheServersSplitsAndOpensTheirList() {
        signIn()
        // The server's threads read this state, so all new artists, releases, tracks and splits
        // are added inside one lock.
        synchronized(app.server.state) {
            val state = app.server.state
            val artist = Artist(state.id(), "Bo Beats", user.id).also { state.artists += it }
            val release = Release(state.id(), artist.id, user.id, "Tide", null, "single", state.nextUpc(), "2026-03-01", null,
                null, null, JsonArray(), JsonArray(), "static", false, null, "delivered")
            // Two tracks, each with one split for the user, give the count of 2 that the row must
            // show.
            for (name in listOf("Tide", "Ebb")) {
                val track = Track(state.id(), release.id, name, 1, null, "none", "original", 2025, state.nextIsrc(), null, "none",
                    "tide.wav", listOf(artist.id to listOf("primary_artist")))
                release.tracks += track
                state.splits += Split(state.id(), track.id, user.id, 0.5, user.id, null, null, null, "token", status = 1)
            }
            state.releases += release
        }
        showAccount()
        // Both the label and the count have to sit on one merged node for the row to match.
        val splitsRow = hasText(text(R.string.amuse_app_account_your_splits)) and hasText("2")
        until { compose.onAllNodes(splitsRow).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(splitsRow).performScrollTo().performClick()
        val intent = shadowOf(compose.activity.application).nextStartedActivity
        val splits = Robolectric.buildActivity(AccountSplitsActivity::class.java, intent).setup().get()
        // The splits list is the only RecyclerView under the nav host container.
        val list = splits.findViewById<View>(R.id.navHostFragmentContainer)!!.viewsOf(RecyclerView::class.java).single()
        until { list.adapter?.itemCount == 2 }
        // Without measure and layout no view holders exist, and findViewHolderForAdapterPosition
        // would return null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView.viewsOf(TextView::class.java).map { it.text.toString() }
        // The first row is expected to show the artist and the track's ISRC joined by a bullet;
        // the row texts are the failure message.
        assertTrue(row.toString(), "Bo Beats • " + app.server.state.tracks().first().isrc in row)
    }

    /**
     * Depth-first search; a view that matches is returned without searching its children.
     */
    private fun <T : View> View.viewsOf(type: Class<T>): List<T> =
        if (type.isInstance(this)) listOf(type.cast(this)) else (this as? ViewGroup)?.children?.flatMap { it.viewsOf(type) }?.toList().orEmpty()

    private fun createUser() {
        // The base URL comes from the same resource the app uses, so the test and the app reach
        // the same server.
        val base = ApplicationProvider.getApplicationContext<Context>().getString(R.string.settings_api_url_backend)
        val post = URL(base + "users/").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/json")
        post.outputStream.use {
            it.write("""{"email":"$EMAIL","password":"$PASSWORD","first_name":"Ann","last_name":"Lee","country":"SE"}""".toByteArray())
        }
        // The server must answer 201; anything else fails the test before sign-in.
        assertEquals(201, post.responseCode)
    }

    companion object {
        /**
         * Used both to create the user and to sign in, and waited for as the sign that the profile
         * has loaded.
         */
        const val EMAIL = "ann@example.com"
        const val PASSWORD = "right-password"
    }
}
