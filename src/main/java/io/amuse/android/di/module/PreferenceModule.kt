/*
 * Supplies the app's private SharedPreferences file and a PreferenceHelper built from the
 * application.
 */
package io.amuse.android.di.module

import android.content.Context
import android.content.SharedPreferences

import io.amuse.android.AmuseApp
import io.amuse.android.core.data.preferences.PreferenceHelper

object PreferenceModule {
    /**
     * Provide App Settings instance
     */
    fun providesAppSettings(context: Context): SharedPreferences =
        context.getSharedPreferences("APP_PREF_SETTINGS", Context.MODE_PRIVATE)

    /**
     * Provide PreferenceHelper
     */
    internal fun providesPreferenceHelper(application: AmuseApp) =
        PreferenceHelper(application)
}
