/*
 * Turns app moments into named analytics events. identify ties a user to both Crashlytics and the
 * Segment client, and each track method sends one fixed event name, sometimes with properties.
 * Generic events go through trackEvent, which sends a bare event when the map is empty. Upsell
 * screens go through trackImpression and trackConversion, which map an UpsellFeature to an event
 * name or a conversion location and send nothing for null or unmapped features. The only state
 * held is the injected Analytics client.
 */
package io.amuse.android.misc.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.compat.Builders
import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.presentation.screens.upsell.UpsellFeature

/**
 * Manages analytics settings and tagging for the app
 */

@Suppress("TooManyFunctions")
class AppAnalytics(private val analytics: Analytics) {
    
    /**
     * Crashlytics and Segment both receive the user's ID as the same string, so crash reports and
     * events can be matched to one user.
     */
    fun identify(user: UserDto, firebaseId: String) {
        val userId = user.id.toString()

        FirebaseCrashlytics.getInstance().setUserId(userId)


        // Traits sent with the identify call: tier goes through readableName(), the creation date
        // through getCreatedDateString(), and "platform" is always "android".
        analytics.identify(userId, Builders.buildJsonObjectFunc {
            put("firstName", user.firstName)
            put("lastName", user.lastName)
            put("email", user.email)
            put("country_code", user.country)
            put("tier", user.tier.readableName())
            put("firebaseId", firebaseId)
            put("created_at", user.getCreatedDateString())
            put("newsletter", user.newsletter)
            put("platform", "android")
        })
    }
    
    /**
     * Only the Segment client is reset here; the Crashlytics user ID set in identify is left
     * unchanged.
     */
    fun reset() = analytics.reset()

    fun trackAddTeamMember() {
        analytics.track("Add Member")
    }

    fun trackAppLaunched() {
        analytics.track("App Launched")
    }

    fun trackDialogRateUsClicked() {
        analytics.track("AppRating Rate")
    }

    fun trackDialogRateUsDisplayed() {
        analytics.track("AppRating Displayed")
    }

    /**
     * An empty map sends the event without properties; otherwise the map becomes its properties,
     * e.g. ("Switch", {"target_item" to "pro"}).
     */
    fun trackEvent(event: String, propertiesMap: Map<String, String>) {
        if (propertiesMap.isEmpty()) {
            analytics.track(event)
        } else {
            analytics.track(event, propertiesMap)
        }
    }

    /**
     * Sends a "Filter" event whose fixed keys mark the music analytics screen; target_item is
     * "date" and custom carries the range name as given. trackInsightStoreChange differs only in
     * target_item "store".
     */
    fun trackInsightDateRangeChange(dateRangeName: String) {
        val properties = mapOf(
            "project_group" to "Analytics",
            "project_version" to "1.0",
            "screen_name" to "music",
            "target_item" to "date",
            "custom" to dateRangeName)

        trackEvent("Filter", properties)
    }

    fun trackInsightStoreChange(storeName: String) {
        val properties = mapOf(
            "project_group" to "Analytics",
            "project_version" to "1.0",
            "screen_name" to "music",
            "target_item" to "store",
            "custom" to storeName)

        trackEvent("Filter", properties)
    }

    fun trackLogout() {
        analytics.track("Account Logout")
    }

    fun trackPasswordRetrieve() {
        analytics.track("Password Retrieve")
    }

    /**
     * Sends "Paywall Converted" with conversion_location set to the given string; trackConversion
     * supplies one string per upsell feature.
     */
    fun trackPaywall(conversion: String) {
        analytics.track("Paywall Converted", Builders.buildJsonObjectFunc {
            put("conversion_location", conversion)
        })
    }

    /**
     * Features without an impression event, such as PRO_TAB and SIGNUP_REMINDER, log nothing.
     */
    fun trackImpression(feature: UpsellFeature?) {
        // A null feature also falls to else. Impression names do not always match the locations in
        // trackConversion: COMMISSION_FEE_SPLITS logs imp_rbaddsplit here but
        // "commissionfreesplits" there.
        when (feature) {
            UpsellFeature.CREATE_RELEASE -> analytics.track("imp_releasefmoreartist")
            UpsellFeature.MULTIPLE_RELEASES -> analytics.track("imp_unlimitedreleases")
            UpsellFeature.YOUTUBE_MONETIZE -> analytics.track("imp_ytid")
            UpsellFeature.CUSTOM_LABEL -> analytics.track("imp_customiselabel")
            UpsellFeature.PURPOSED_RELEASE_DATE -> analytics.track("imp_setreleasedate")
            UpsellFeature.COMMISSION_FEE_SPLITS -> analytics.track("imp_rbaddsplit")
            UpsellFeature.TEAMS -> analytics.track("imp_addmember")
            UpsellFeature.CREATE_ARTIST -> analytics.track("imp_createartist")
            UpsellFeature.ALL_STORES -> analytics.track("imp_morestores")
            UpsellFeature.SIGNUP -> analytics.track("imp_signup")
            else -> {}
        }
    }

    /**
     * Maps each listed feature to a location for trackPaywall, e.g. TEAMS sends "Paywall
     * Converted" with conversion_location "addmember". PRO_TAB is covered here though it has no
     * impression event; null or unlisted features send nothing.
     */
    fun trackConversion(feature: UpsellFeature?) {
        when (feature) {
            UpsellFeature.SIGNUP -> trackPaywall("signup")
            UpsellFeature.PRO_TAB -> trackPaywall("protab")
            UpsellFeature.CREATE_RELEASE -> trackPaywall("releasefmoreartist")
            UpsellFeature.MULTIPLE_RELEASES -> trackPaywall("unlimitedreleases")
            UpsellFeature.YOUTUBE_MONETIZE -> trackPaywall("ytid")
            UpsellFeature.CUSTOM_LABEL -> trackPaywall("customiselabel")
            UpsellFeature.PURPOSED_RELEASE_DATE -> trackPaywall("setreleasedate")
            UpsellFeature.COMMISSION_FEE_SPLITS -> trackPaywall("commissionfreesplits")
            UpsellFeature.TEAMS -> trackPaywall("addmember")
            UpsellFeature.CREATE_ARTIST -> trackPaywall("createartist")
            UpsellFeature.ALL_STORES -> trackPaywall("morestores")
            else -> {}
        }
    }

    fun trackRBNext() {
        analytics.track("Rb Next")
    }

    fun trackRBStart() {
        analytics.track("Rb Start")
    }

    fun trackRBSummary() {
        analytics.track("Rb Summary")
    }

    fun trackRBDelete() {
        analytics.track("Rb Delete")
    }

    fun trackAcceptCommission() {
        analytics.track("Accept Commission")
    }

    fun trackShareAmuseImpression() {
        analytics.track("ShareAmuse Impression")
    }

    fun trackShareAmuseShared(location: String) {
        analytics.track("ShareAmuse Shared", Builders.buildJsonObjectFunc {
            put("share_location", location)
        })
    }

    /**
     * The property value is the string "Yes", not a boolean.
     */
    fun trackSignedIn() {
        analytics.track("Signed In", Builders.buildJsonObjectFunc {
            put("has_signed_in_successfully", "Yes")
        })
    }

    /**
     * Of the three tab events, only this one adds project_group; the music and pro tabs send
     * target_item alone.
     */
    fun trackTabInsightActive() {
        val properties = mapOf(
            "project_group" to "Analytics",
            "target_item" to "insights")

        trackEvent("Switch", properties)
    }

    fun trackTabMusicTapped() {
        val properties = mapOf(
            "target_item" to "music")

        trackEvent("Switch", properties)
    }

    fun trackTabProTapped() {
        val properties = mapOf(
            "target_item" to "pro")

        trackEvent("Switch", properties)
    }

    fun trackYoutubeContentId() {
        analytics.track(" Add YouTube CID")
    }



}
