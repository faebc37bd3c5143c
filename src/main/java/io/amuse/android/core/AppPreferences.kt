/*
 * Exposes three private SharedPreferences files from the application instance, plus one-line
 * extensions that clear all entries or remove a single key.
 */
package io.amuse.android.core

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import io.amuse.android.AmuseApp

/**
 * A getter, so each access asks the app instance again rather than caching the result.
 */
val appSettings: SharedPreferences
    get() = AmuseApp.appInstance.getSharedPreferences(
        "APP_PREF_SETTINGS", MODE_PRIVATE
    )

val viewModelState: SharedPreferences
    get() = AmuseApp.appInstance.getSharedPreferences(
        "APP_PREF_STATE", MODE_PRIVATE
    )

val userPreferences: SharedPreferences
    get() = AmuseApp.appInstance.getSharedPreferences(
        "APP_PREF_USER_PREFERENCEs", MODE_PRIVATE
    )

fun SharedPreferences.clear() {
    edit().clear().apply()
}

fun SharedPreferences.remove(key: String) {
    edit().remove(key).apply()
}
