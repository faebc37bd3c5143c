/*
 * Sends user identity and named product events to Segment analytics, and also sets the user id on
 * Crashlytics. Most methods wrap one track call with a fixed event name. Some attach Properties,
 * and several pass options that switch off the Customer.io integration for that event. The
 * injected SharedPreferences only holds the time of the last FFWD impression. trackFFWDImpression
 * reads it through isTimestampExpired and refreshes it through saveTimestamp, which throttles that
 * event.
 */
package io.amuse.android.core.analytics

import android.content.SharedPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.segment.analytics.Analytics
import com.segment.analytics.Options
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import io.amuse.android.core.repository.api.model.UserModel
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.DateTime

class AppAnalytics(
    private val analytics: Analytics,
    private val preferences: SharedPreferences
) {
    /**
     * The pattern yields the date, a literal T, the time to seconds and a numeric zone offset such
     * as +0100, in the device time zone.
     */
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())

    /**
     * Uses the user id, rendered as a string, as both the Crashlytics user and the Segment
     * identity; null first or last names are sent as empty strings.
     */
    fun identify(user: UserModel) {
        val crashTracking = FirebaseCrashlytics.getInstance()
        crashTracking.setUserId("${user.id}")
        analytics.identify(
            "${user.id}",
            Traits().apply {
                putFirstName(user.firstName.orEmpty())
                putLastName(user.lastName.orEmpty())
                putEmail(user.email)
                put("country_code", user.country)
                put("is_pro", user.isPro)
                // A missing creation time is sent as an empty string rather than being left out.
                put("created_at", user.created?.let { dateFormatter.format(it) }.orEmpty())
                put("newsletter", user.newsletter)
                put("platform", "android")
            },
            null
        )
    }

    /**
     * Forwards to Segment's reset, which clears its stored identity and traits.
     */
    fun reset() {
        analytics.reset()
    }

    fun trackAppLaunched() {
        analytics.track("App Launched")
    }

    /**
     * The flag is sent as Yes or No under the key onbarding_skip, with Customer.io disabled for
     * this event through CustomerOptions.
     */
    fun trackOnboarding(skipOnboarding: Boolean) {
        analytics.track(
            "Onboarding Started",
            Properties().apply {
                put("onbarding_skip", if (skipOnboarding) "Yes" else "No")
            },
            CustomerOptions()
        )
    }

    fun trackSignupStart() {
        analytics.track("Start Signup", null, CustomerOptions())
    }

    /**
     * Builds inline the same Customer.io-disabled Options that CustomerOptions provides.
     */
    fun trackSignupMethod(method: String) {
        analytics.track(
            "Signup Method",
            Properties().apply { put("email_method", method) },
            Options().apply { setIntegration("Customer.io", false) }
        )
    }

    fun trackSignupAddEmail() {
        analytics.track("Signup AddEmail", null, CustomerOptions())
    }

    fun trackSignupAddPersonal() {
        analytics.track("Signup AddPersonal", null, CustomerOptions())
    }

    fun trackSignup2FA() {
        analytics.track("Signup 2faCode", null, CustomerOptions())
    }

    fun trackSignupCompleted() {
        analytics.track("Signup Completed", null, CustomerOptions())
    }

    /**
     * Every paywall conversion shares one event name, and only the location string tells them
     * apart. No options are passed, so no integration is disabled here.
     */
    private fun trackPaywall(location: String) {
        analytics.track(
            "Paywall Converted",
            Properties().apply {
                put("conversion_location", location)
            }
        )
    }

    fun trackPaywallSignUp() = trackPaywall("signup")
    fun trackPaywallProTab() = trackPaywall("protab")
    fun trackPaywallPendingReleases() = trackPaywall("unlimitedreleases")
    fun trackPaywallAddMember() = trackPaywall("addmember")
    fun trackPaywallCreateArtist() = trackPaywall("createartist")
    fun trackPaywallMoreStores() = trackPaywall("morestores")
    fun trackPaywallYoutubeId() = trackPaywall("ytid")
    fun trackPaywallMoreArtists() = trackPaywall("releasefmoreartist")
    fun trackPaywallCustomLabel() = trackPaywall("customiselabel")
    fun trackCustomReleaseDate() = trackPaywall("setreleasedate")
    fun trackCommissionFreeSplits() = trackPaywall("commissionfreesplits")

    fun trackTabProTapped() {
        analytics.track("Pro Tapped")
    }

    fun trackTabMusicTapped() {
        analytics.track("Music Tapped")
    }

    fun trackTabActivityTapped() {
        analytics.track("Activity Tapped")
    }

    fun trackRBStart() {
        analytics.track("Rb Start")
    }

    fun trackRBNext() {
        analytics.track("Rb Next")
    }

    fun trackRBSummary() {
        analytics.track("Rb Summary")
    }

    fun trackRBSuccessful() {
        analytics.track("Rb Successful")
    }

    fun trackRBDelete() {
        analytics.track("Rb Delete")
    }

    /**
     * Only sign-in success carries a property, and its value is fixed at Yes.
     */
    fun trackSignedIn() {
        analytics.track("Signed In", Properties().apply { put("has_signed_in_successfully", "Yes") })
    }

    fun trackSignedIn2FA() {
        analytics.track("2fa Login")
    }

    fun trackPasswordRetrieve() {
        analytics.track("Password Retrieve")
    }

    fun trackLogout() {
        analytics.track("Account Logout")
    }

    fun trackAccount2Fa() {
        analytics.track("2fa PhoneUpdate")
    }

    fun trackDialogRateUsDisplayed() {
        analytics.track("AppRating Displayed")
    }

    fun trackDialogRateUsClicked() {
        analytics.track("AppRating Rate")
    }

    fun trackAcceptCommission() {
        analytics.track("Accept Commission")
    }

    fun trackAddTeamMember() {
        analytics.track("Add Member")
    }

    /**
     * Impression events carry their location in the event name; most reuse a trackPaywall location
     * after an imp_ prefix.
     */
    fun trackPaywallSignUpImp() {
        analytics.track("imp_signup")
    }

    fun trackPaywallStoresImp() {
        analytics.track("imp_morestores")
    }

    fun trackPaywallAddMemberImp() {
        analytics.track("imp_addmember")
    }

    fun trackPaywallAddArtistImp() {
        analytics.track("imp_createartist")
    }

    fun trackPaywallMoreArtistsImp() {
        analytics.track("imp_releasefmoreartist")
    }

    fun trackPaywallSplitsImp() {
        analytics.track("imp_rbaddsplit")
    }

    fun trackPaywallReleaseDateImp() {
        analytics.track("imp_setreleasedate")
    }

    fun trackPaywallCustomLabelImp() {
        analytics.track("imp_customiselabel")
    }

    fun trackPaywallPrendingReleasesImp() {
        analytics.track("imp_unlimitedreleases")
    }

    fun trackPaywallToutubeIDImp() {
        analytics.track("imp_ytid")
    }

    /**
     * Preferences key holding the epoch millis of the last imp_ffwd event sent.
     */
    private val keyFfwdImpressionTimeLimit = "track_ffwd_impression_time_limit"

    fun trackFFWDImpression(limitMins: Int?) {
        // Only skip when a limit is given and the last impression is still within it
        val isExpired = limitMins?.let { isTimestampExpired(keyFfwdImpressionTimeLimit, it) }
        // isExpired is null when no limit is given or no timestamp has been saved yet, and in
        // either case the event is sent.
        if (isExpired == false) return

        analytics.track("imp_ffwd")
        // Saving after each send restarts the window. For example, with a limit of 30: sent at
        // 10:00, skipped at 10:20, sent again at 10:30.
        saveTimestamp(keyFfwdImpressionTimeLimit)
    }

    fun trackWithdrawNoHWToken() {
        analytics.track("Balance Withdrawal Step 1 (No HW Token)")
    }

    /**
     * successful is sent as the strings true or false, not as a boolean; trackFFWDWithdraw does
     * the same.
     */
    fun trackWithdrawComplete(isSuccess: Boolean) {
        analytics.track(
            "Balance Withdrawal",
            Properties().apply {
                put("successful", if (isSuccess) "true" else "false")
            }
        )
    }

    fun trackFFWDWithdrawNoHWToken() {
        analytics.track("FFWD Withdrawal Step 1 (No HW Token)")
    }

    fun trackFFWDDetailsNoHWToken() {
        analytics.track("FFWD Withdrawal Step 2 (No HW Token)")
    }

    fun trackFFWDWithdrawWithHWToken() {
        analytics.track("FFWD Withdrawal Step 1")
    }

    fun trackFFWDWithdraw(isSuccess: Boolean) {
        analytics.track(
            "FFWD Withdrawal",
            Properties().apply {
                put("successful", if (isSuccess) "true" else "false")
            }
        )
    }

    /**
     * The order id, and the message in the methods below, go into the event name itself, so each
     * distinct value produces a separately named event.
     */
    fun trackSubscriptionAcknowledged(orderId: String) {
        analytics.track("Subscription $orderId acknowledged")
    }

    fun trackSubscriptionAcknowledgementFailed(orderId: String, debugMessage: String) {
        analytics.track("Subscription $orderId acknowledgement failed with message: $debugMessage")
    }

    fun onPurchasesUpdated(responseCode: Int, debugMessage: String) {
        analytics.track("Purchase updated with responseCode $responseCode and with message: $debugMessage")
    }

    fun trackSubscriptionsNotSupported() {
        analytics.track("Subscriptions not supported")
    }

    fun registerSubscriptionAmuseApiSuccess() {
        analytics.track("registerSubscriptionAmuseApiSuccess")
    }

    fun registerSubscriptionAmuseApiFailed(message: String?) {
        analytics.track("Registar subscription AMUSE API failed $message")
    }

    /**
     * Stores the current time as epoch milliseconds; apply writes asynchronously, so the caller is
     * not blocked.
     */
    private fun saveTimestamp(key: String) {
        val editor = preferences.edit()
        editor.putLong(key, DateTime().millis)
        editor.apply()
    }

    /**
     * Returns null when nothing is saved, because 0, the getLong default, is treated as absent.
     * Otherwise it returns true once the saved time plus limitMins is at or before now. For
     * example, saved at 10:00 with a limit of 15 expires at 10:15: false at 10:10, true at 10:15.
     */
    private fun isTimestampExpired(key: String, limitMins: Int): Boolean? {
        val timeStamp = preferences.getLong(key, 0L)
        val savedTime = if (timeStamp == 0L) null else DateTime(timeStamp)
        val expireDate = savedTime?.plusMinutes(limitMins)

        return expireDate?.let { it.compareTo(DateTime()) <= 0 }
    }
}
