/*
 * Reads a fixed set of Remote Config keys into longs, ints and booleans once, when the object is
 * built. Later fetches or activations leave an existing instance unchanged, so a new instance must
 * be built to see them.
 */
package io.amuse.android.core.repository.misc

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FirebaseVariables(config: FirebaseRemoteConfig) {
    private val minCodeStag = config.getLong("android_min_version_code_stag")
    private val minCodeProd = config.getLong("android_min_version_code_prod")
    /**
     * toInt keeps only the low 32 bits, so a configured 4294967297 reads as 1.
     */
    val plusDays = config.getLong("android_release_date_plus_days").toInt()
    val plusDaysProDefault = config.getLong("android_release_date_plus_days_pro_default").toInt()
    val plusDaysPro = config.getLong("android_release_date_plus_days_pro").toInt()
    val plusMonths = config.getLong("android_release_date_plus_months").toInt()
    val plusEditDays = config.getLong("android_release_date_edit_plus_days").toInt()
    private val uploadFromGoogleDrive = config.getBoolean("upload_from_google_drive")
    val showSignupPaywallReminder = config.getBoolean("android_show_reminder_paywall_on_signup")
    val isFreeTrialConfig = config.getBoolean("android_is_free_trial")

    companion object
}
