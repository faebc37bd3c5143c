package io.amuse.android.core.data.preferences

import android.content.Context
import android.content.SharedPreferences

import io.amuse.android.AmuseApp

/**
 * A new lookup on each call, always under the same private file name.
 */
fun getAppSettings(): SharedPreferences {
    return AmuseApp.appInstance.getSharedPreferences(
        "APP_PREF_SETTINGS",
        Context.MODE_PRIVATE
    )
}

/**
 * Kept apart from the app settings file.
 */
fun getUserPreferences(): SharedPreferences {
    return AmuseApp.appInstance.getSharedPreferences(
        "APP_PREF_USER_PREFERENCES",
        Context.MODE_PRIVATE
    )
}

/**
 * Kept apart from the settings and the user preferences; the release builder keeps its screen
 * state here.
 */
fun getViewModelState(): SharedPreferences {
    return AmuseApp.appInstance.getSharedPreferences(
        "APP_PREF_STATE",
        Context.MODE_PRIVATE
    )
}

/**
 * The same files as the functions above, looked up again on each read.
 */
@get:JvmName("appSettingsPreferences")
val appSettings: SharedPreferences
    get() = getAppSettings()

@get:JvmName("userPreferencesPreferences")
val userPreferences: SharedPreferences
    get() = getUserPreferences()

@get:JvmName("viewModelStatePreferences")
val viewModelState: SharedPreferences
    get() = getViewModelState()

/**
 * Uses apply, so the write is asynchronous and this returns before it reaches disk.
 */
fun SharedPreferences.clear() {
    edit().clear().apply()
}

fun SharedPreferences.remove(key: String) {
    edit().remove(key).apply()
}

/**
 * Writes the value under its own type; a null value removes the key.
 */
fun SharedPreferences.setValue(key: String, value: Any?) {
    with(edit()) {
        when (value) {
            null -> remove(key)
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            is Float -> putFloat(key, value)
            else -> putString(key, value.toString())
        }
        apply()
    }
}
