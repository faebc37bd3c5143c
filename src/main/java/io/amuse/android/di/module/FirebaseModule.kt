/*
 * Supplies Firebase singletons: analytics, a remote-config instance given a fetch interval and XML
 * defaults, and a FirebaseVariables wrapper over that same config instance.
 */
package io.amuse.android.di.module

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import dagger.Module
import dagger.Provides

import io.amuse.android.R
import io.amuse.android.firebase.FirebaseVariables

import javax.inject.Singleton

@Module
object FirebaseModule {

    @Singleton
    @Provides
    fun providesFirebaseAnalytics(context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }

    @Singleton
    @Provides
    fun providesFirebaseRemoteConfig(): FirebaseRemoteConfig {
        val instance = FirebaseRemoteConfig.getInstance()
        // A 10-second minimum fetch interval lets nearly every fetch reach the server instead of
        // reusing values cached from an earlier fetch.
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(10L)
            .build()

        // Both setters are asynchronous and are not awaited. The instance is therefore returned
        // before the settings and defaults may have been applied.
        instance.setConfigSettingsAsync(settings)
        instance.setDefaultsAsync(R.xml.remote_config_defaults)

        return instance
    }

    @Singleton
    @Provides
    fun providesFirebaseVariables(config: FirebaseRemoteConfig): FirebaseVariables {
        return FirebaseVariables(config)
    }
}
