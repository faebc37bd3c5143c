/*
 * Gives the whole app one AppAnalytics, built around a Segment Analytics client that takes its
 * write key from a string resource and uses the app as context.
 */
package io.amuse.android.di.module

import com.segment.analytics.kotlin.android.Analytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.amuse.android.AmuseApp
import io.amuse.android.R
import io.amuse.android.misc.analytics.AppAnalytics
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AnalyticsModule {

    @Provides
    @Singleton
    fun providesAppAnalytics(amuseApp: AmuseApp): AppAnalytics =
        AppAnalytics(
            Analytics(amuseApp.getString(R.string.segment_key), amuseApp) {
                // Lets the client record app lifecycle events, such as opens and backgrounding,
                // without explicit calls.
                trackApplicationLifecycleEvents = true
            }
        )
}
