package io.amuse.android.core.data.preferences

import android.content.Context
import android.content.SharedPreferences

import io.amuse.android.AmuseApp

/**
 * A new lookup on each call, always under the same private file name.
 */
fun getAppSettings(): SharedPreferences {
    val appSettings = AmuseApp.appInstance.getSharedPreferences(
        "APP_PREF_SETTINGS",
        Context.MODE_PRIVATE
    )
    return appSettings
}

/**
 * Kept apart from the app settings file.
 */
fun getUserPreferences(): SharedPreferences {
    val userPref = AmuseApp.appInstance.getSharedPreferences(
        "APP_PREF_USER_PREFERENCES",
        Context.MODE_PRIVATE
    )
    return userPref
}
