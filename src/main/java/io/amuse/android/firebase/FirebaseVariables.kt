/*
 * Wraps a Firebase Remote Config instance and exposes its keys as typed values: durations in
 * minutes, day and month offsets as Int, flags for critical errors and updates, and regex strings.
 * Every getter reads the config on each call, so values change only after a fetch started by
 * fetchLatest has been activated. The flavor checks pick either the production or the staging
 * keys, and any other flavor gets false.
 */
package io.amuse.android.firebase

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import io.amuse.android.domain.Constants
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

class FirebaseVariables(
    val config: FirebaseRemoteConfig,
) {

    /**
     * True only in a prod or staging flavor whose matching remote flag is set; for example, a
     * staging build ignores the production flag entirely.
     */
    val isCriticalError: Boolean
        get() = (Constants.isFlavorProd() && criticalErrorProduction())
                || (Constants.isFlavorStag() && criticalErrorStaging())

    // Compares the installed version code with the remote minimum for the current flavor
    fun updateNeeded() =
        (Constants.isFlavorProd() && 7480L < minCodeProd())
                || (Constants.isFlavorStag() && 7480L < minCodeStag())

    /**
     * How long a fetched wallet stays fresh before the wallet screen asks the server again.
     */
    fun walletReportRefreshIntervalInMinutes(): Duration =
        config.getLong("android_wallet_report_refresh_interval_minutes").minutes

    /**
     * How long the royalty data of one month stays fresh.
     */
    fun walletRoyaltySpecificMonthCacheDelta(): Duration =
        config.getLong("android_wallet_royalty_month_cache_delta_minutes").minutes

    fun minCodeProd() = config.getLong("android_min_version_code_prod")

    fun minCodeStag() = config.getLong("android_min_version_code_stag")

    /**
     * Remote values are Long and are narrowed with toInt(), so a value outside the Int range wraps
     * instead of failing.
     */
    fun plusDays() = config.getLong("android_release_date_plus_days").toInt()

    fun plusDaysProPriority() = config.getLong("android_release_date_plus_days_pro").toInt()

    fun plusMonths() = config.getLong("android_release_date_plus_months").toInt()

    fun plusEditDays() =
        config.getLong("android_release_date_edit_plus_days").toInt()

    fun plusDaysBoostPriority() =
        config.getLong("android_release_date_plus_days_boost_priority").toInt()

    fun criticalErrorProduction(): Boolean {
        return config.getBoolean("critical_error_please_wait_production")
    }

    fun criticalErrorStaging(): Boolean {
        return config.getBoolean("critical_error_please_wait_staging")
    }

    /**
     * Read on every access rather than cached, so the pattern picks up newly activated config
     * without rebuilding this object.
     */
    val ISRCRegex: String
        get() = config.getString("isrc_regex")

    val emailRegex: String
        get() = config.getString("email_regex")

    val passwordRegex: String
        get() = config.getString("password_regex")

    val legalNameFirstCharRegex: String
        get() = config.getString("legal_name_first_char_regex")

    val legalNameTwoCharsRegex: String
        get() = config.getString("legal_name_two_chars_regex")

    val legalNameLastCharRegex: String
        get() = config.getString("legal_name_last_char_regex")

    val legalNameDisallowedSymbolsRegex: String
        get() = config.getString("legal_name_disallowed_symbols_regex")

    private fun rateUsDialogEnabledLong() = config.getLong("android_rate_dialog_enabled_prod")

    /**
     * Only exactly 1 enables the dialog; 0, 2 or any other number disables it.
     */
    fun isRateUsDialogEnabled() = rateUsDialogEnabledLong() == 1L

    fun hyperwalletAmericanStates(): String = config.getString("hyperwallet_american_states")

    /**
     * Country codes from the remote JSON array; an empty or absent value gives an empty list.
     */
    fun youtubeContentIdAllowedCountries(): List<String> =
        Gson().fromJson(config.getString("youtube_content_id_allowed_countries"), Array<String>::class.java)
            ?.toList()
            .orEmpty()

    /**
     * The callback runs on completion whether the fetch succeeded or failed, so callers cannot
     * tell which of the two happened.
     */
    fun fetchLatest(success: () -> Unit) {
        config.fetchAndActivate().addOnCompleteListener {
            success()
        }
    }

    /**
     * The flow emits this same instance once the fetch finishes. It never closes itself, because
     * awaitClose waits for the collector to cancel, so callers need to take a bounded number of
     * items or cancel.
     */
    suspend fun fetchLatest(): Flow<FirebaseVariables> = callbackFlow {
        val task = config.fetchAndActivate()
        task.addOnCompleteListener {
            trySendBlocking(this@FirebaseVariables)
        }
        // On failure this runs in addition to the completion listener above.
        task.addOnFailureListener {
            trySend(this@FirebaseVariables)
        }
        awaitClose()
    }

    companion object
}
