package io.amuse.android.util

import android.content.Context
import android.telephony.TelephonyManager

import io.amuse.android.domain.utils.toUppercaseDefaultLocale

/**
 * Retrieves the users ISO 3166-1 alpha-2 country code from their SIM card. If there is no SIM card
 * then it will return the SIM's registered network country code.
 *
 * This method does not guarantee an accurate country result, but a best effort.
 *
 * @param context Used to retrieve the TelephonyManager.
 * @return An ISO 3166-1 alpha-2 country code such as 'US', or 'GB', returns an empty string if neither code is available.
 */
fun getSimCountryCode(context: Context): String {
    // The safe cast gives null when no TelephonyManager is available, and that leads to the empty
    // result.
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    val countryCode = when {
        telephonyManager == null -> null
        // The SIM country is preferred over the network country. Only exactly two-character codes
        // are accepted; anything else falls through.
        telephonyManager.simCountryIso.length == 2 -> telephonyManager.simCountryIso
        telephonyManager.networkCountryIso.length == 2 -> telephonyManager.networkCountryIso
        else -> null
    }
    // Codes are uppercased, e.g. "gb" becomes "GB". No usable code gives an empty string.
    return countryCode?.let { it.toUppercaseDefaultLocale() } ?: ""
}

object NetUtils {

    @JvmStatic
    fun getSimCountryCode(context: Context): String = io.amuse.android.util.getSimCountryCode(context)
}
