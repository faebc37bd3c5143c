/*
 * Builds the single CustomerIO client from site ID and API key string resources. The in-app
 * messaging module is registered on the builder before build(), so it becomes part of the client.
 */
package io.amuse.android.di.module

import android.app.Application

import dagger.Module
import dagger.Provides

import io.amuse.android.R
import io.customer.messaginginapp.ModuleMessagingInApp
import io.customer.sdk.CustomerIO
import io.customer.sdk.data.model.Region

import javax.inject.Singleton

@Module
object CustomerIOModule {

    @Singleton
    @Provides
    fun providesCustomerIO(application: Application): CustomerIO {
        val siteId = application.getString(R.string.customerio_site_id)
        val apiKey = application.getString(R.string.customerio_api_key)

        val builder = CustomerIO.Builder(
            siteId = siteId,
            apiKey = apiKey,
            application = application
        )
        builder.addCustomerIOModule(ModuleMessagingInApp())
        // Screen views are not tracked automatically, and each request times out after 8000 ms,
        // which is 8 seconds.
        builder.autoTrackScreenViews(false)
        builder.setRequestTimeout(8000L)
        builder.setRegion(Region.US)

        return builder.build()
    }
}
